// Stand-in for the game's ResourceLocation (stubs/): namespace:path, minecraft by default.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace, path;

    public ResourceLocation(String location) {
        int i = location.indexOf(':');
        // Nothing is validated here, and ":x" keeps an empty namespace; the game throws on bad
        // characters and uses minecraft there.
        this.namespace = i < 0 ? "minecraft" : location.substring(0, i);
        this.path = i < 0 ? location : location.substring(i + 1);
    }

    public ResourceLocation(String namespace, String path) { this(namespace + ':' + path); }

    public String func_110624_b() { return namespace; }
    public String func_110623_a() { return path; }

    @Override public boolean equals(Object o) { return o instanceof ResourceLocation && o.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
    @Override public int compareTo(ResourceLocation o) { return toString().compareTo(o.toString()); }
    @Override public String toString() { return namespace + ':' + path; }
}
