// Stand-in for Forge's ForgeConfigSpec (stubs/): the values a mod defines, with their comments,
// sections, ranges and defaults, kept in a night-config TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(v -> v.bind(this));
    }

    /** Reads the file; missing or invalid values get their defaults, and then the file is written. */
    public void setConfig(CommentedFileConfig config) {
        this.config = config;
        config.load();
        boolean changed = false;
        for (ConfigValue<?> v : values) {
            if (!v.valid.test(config.get(v.path))) {
                config.set(v.path, v.storedDefault());
                changed = true;
            }
            if (!v.comment.equals(config.getComment(v.path))) {
                config.setComment(v.path, v.comment);
                changed = true;
            }
        }
        if (changed) save();
    }

    public void save() { config.save(); }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = " " + comment;
            return this;
        }

        /**
         * The key is dropped here; Forge's builder stores it for the config screen.
         */
        public Builder translation(String key) { return this; }

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            // Popping with no section open throws IndexOutOfBoundsException here, where Forge's
            // builder throws IllegalArgumentException.
            section.remove(section.size() - 1);
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = "";
            return value;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), defaultValue, comment));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path(name), defaultValue, comment + "\n Range: " + min + " ~ " + max, min, max));
        }

        public LongValue defineInRange(String name, long defaultValue, long min, long max) {
            return add(new LongValue(path(name), defaultValue, comment + "\n Range: " + min + " ~ " + max, min, max));
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String name, E defaultValue) {
            String allowed = Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants()).map(Enum::name).collect(Collectors.joining(", "));
            return add(new EnumValue<>(path(name), defaultValue, comment + "\n Allowed Values: " + allowed));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            Predicate<Object> valid = o -> o instanceof List && ((List<?>) o).stream().allMatch(elementValidator);
            return add(new ConfigValue<List<? extends T>>(path(name), defaultValue, comment, valid) {
                @Override Object store(List<? extends T> value) { return new ArrayList<>(value); }
            });
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T t = consumer.apply(this);
            return Pair.of(t, new ForgeConfigSpec(values));
        }

        private List<String> path(String name) {
            List<String> p = new ArrayList<>(section);
            p.add(name);
            return p;
        }
    }

    public static class ConfigValue<T> {
        final List<String> path;
        final T defaultValue;
        final String comment;
        final Predicate<Object> valid;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment, Predicate<Object> valid) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.valid = valid;
        }

        private CommentedFileConfig config() {
            return spec == null ? null : spec.config;
        }

        Object storedDefault() { return store(defaultValue); }

        /** How a value is kept in the file. */
        Object store(T value) { return value; }

        /** A value read from the file. */
        @SuppressWarnings("unchecked")
        T load(Object raw) { return (T) raw; }

        public T get() {
            CommentedFileConfig c = config();
            return c == null || c.get(path) == null ? defaultValue : load(c.get(path));
        }

        public void set(T value) {
            config().set(path, store(value));
        }

        void bind(ForgeConfigSpec spec) { this.spec = spec; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment, o -> o instanceof Boolean);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, String comment, int min, int max) {
            super(path, defaultValue, comment, o -> o instanceof Number && ((Number) o).longValue() >= min && ((Number) o).longValue() <= max);
        }

        @Override Integer load(Object raw) { return ((Number) raw).intValue(); }
    }

    public static class LongValue extends ConfigValue<Long> {
        LongValue(List<String> path, long defaultValue, String comment, long min, long max) {
            super(path, defaultValue, comment, o -> o instanceof Number && ((Number) o).longValue() >= min && ((Number) o).longValue() <= max);
        }

        @Override Long load(Object raw) { return ((Number) raw).longValue(); }
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        EnumValue(List<String> path, E defaultValue, String comment) {
            // Names must match exactly here; Forge's default enum lookup ignores case.
            super(path, defaultValue, comment, o -> o != null && Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants()).anyMatch(e -> e.name().equals(o.toString())));
        }

        @Override Object store(E value) { return value.name(); }

        @Override E load(Object raw) { return Enum.valueOf(defaultValue.getDeclaringClass(), raw.toString()); }
    }
}
