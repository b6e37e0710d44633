/*
 * Estimates hourly XP per skill from timed gain events. gainedXp records gains, and the array
 * version turns a repeated list of per-skill totals into new amounts by comparing it with the
 * previous list. addSnapshot reads each skill's remaining XP to the next level from the lore of
 * chest items, and keeps these readings as timed snapshots. These readings also give skills seen
 * for the first time a starting value. update(), limited by the configured delay, removes old
 * gains and snapshots and builds each skill's display message, with an optional minutes-to-level
 * estimate.
 */
package com.melvitra.gameslabs.tracker;

import com.melvitra.gameslabs.Config;
import com.melvitra.gameslabs.listener.EventListener;
import com.melvitra.gameslabs.util.Constants;
import com.melvitra.gameslabs.util.Util;
import com.melvitra.gameslabs.vinterop.VersionInterop;
import com.google.gson.JsonParseException;

import it.unimi.dsi.fastutil.chars.Char2FloatArrayMap;
import it.unimi.dsi.fastutil.chars.Char2ObjectArrayMap;
import it.unimi.dsi.fastutil.chars.Char2ObjectMap;

import java.util.ArrayList;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;

public class XpTracker {
    private static final String FORMATTED_TO_REACH_LEVEL = " to reach level ";

    private static class XpInstant {
        public float xp;
        public long time;

        private XpInstant(float xp, long time) {
            this.xp = xp;
            this.time = time;
        }
    }

    private static class SkillsSnapshot {
        private final Char2FloatArrayMap skills = new Char2FloatArrayMap();
        private final long time;

        private SkillsSnapshot(long time) {
            this.time = time;
        }
    }

    public static class SkillStruct {
        private final ArrayList<XpInstant> xps = new ArrayList<>();
        private float remaining = -1;
        public String msg = "";
    }

    public static class XpGain {
        private final char skill;
        private final float amount;
        private final float remaining;

        public XpGain(char skill, float amount, float remaining) {
            this.skill = skill;
            this.amount = amount;
            this.remaining = remaining;
        }
    }

    private static final Char2ObjectArrayMap<SkillStruct> skills = new Char2ObjectArrayMap<>();
    private static final Char2FloatArrayMap lastGains = new Char2FloatArrayMap();
    private static final ArrayList<SkillsSnapshot> snapshots = new ArrayList<>();
    private static long lastUpdate = Long.MIN_VALUE;

    public static void gainedXp(char skill, float amount, float remaining) {
        if (skill == Constants.SKILL_SLAYER)
            EventListener.requestSlayerTasks();

        SkillStruct history = skills.get(skill);
        if (history == null) {
            skills.put(skill, history = new SkillStruct());
            if (remaining == -1 && snapshots.size() > 0)
                history.remaining = snapshots.get(snapshots.size() - 1).skills.getOrDefault(skill, -1);
        }

        if (remaining != -1)
            history.remaining = remaining;
        else if (history.remaining != -1)
            if ((history.remaining -= amount) <= 0)
                history.remaining = -1;
        history.xps.add(new XpInstant(amount, System.currentTimeMillis()));
    }

    public static void gainedXp(XpGain[] gains) {
        // lastGains holds the amounts from the previous call. If the number of skills changed, the
        // first skill not seen before is recorded at its full amount, or the only entry if there
        // is just one.
        if (gains.length != lastGains.size())
            if (gains.length != 1) {
                for (XpGain gain : gains)
                    if (!lastGains.containsKey(gain.skill)) {
                        gainedXp(gain.skill, gain.amount, gain.remaining);
                        break;
                    }
            } else
                gainedXp(gains[0].skill, gains[0].amount, gains[0].remaining);
        else if (gains.length != 1) {
            for (XpGain gain : gains) {
                // A skill missing from lastGains returns the map's default value, 0. Only the
                // first skill whose amount rose is recorded, and only the increase.
                float last = lastGains.get(gain.skill);
                if (gain.amount > last) {
                    gainedXp(gain.skill, gain.amount - last, gain.remaining);
                    break;
                }
            }
        } else {
            float last = lastGains.getOrDefault(gains[0].skill, -1.0f);
            // Example: last 50 and now 80 records 30. Now 20 is taken as a fresh total and records
            // 20.
            if (last != -1)
                gainedXp(gains[0].skill, gains[0].amount > last ? gains[0].amount - last : gains[0].amount, gains[0].remaining);
            else
                gainedXp(gains[0].skill, gains[0].amount, gains[0].remaining);
        }

        lastGains.clear();
        for (XpGain gain : gains)
            lastGains.put(gain.skill, gain.amount);
    }

    public static void reset() {
        // Only the histories are cleared. Snapshots and lastGains stay.
        skills.clear();
    }

    public static Char2ObjectMap.FastEntrySet<SkillStruct> skills() {
        return skills.char2ObjectEntrySet();
    }

    private static float getRemainingXpForLevel(CompoundNBT tag) {
        if (tag.func_150297_b("display", 10)) {
            CompoundNBT compound = tag.func_74775_l("display");

            if (compound.func_150299_b("Lore") == 9) {
                ListNBT list = compound.func_150295_c("Lore", 8);

                for (int i = 0; i < list.size(); ++i) {
                    try {
                        ITextComponent component = VersionInterop.fromJson(list.func_150307_f(i));
                        if (component == null)
                            continue;
                        String formatted = VersionInterop.getFormattedText(component);
                        if (!formatted.contains(FORMATTED_TO_REACH_LEVEL))
                            continue;

                        int startIndex = 0;
                        // Each formatting code takes two characters. Example with no code:
                        // "xxxx1234 to reach level 5" gives substring(4, 8), which is "1234". Only
                        // JsonParseException is caught, so a NumberFormatException from parseFloat
                        // goes to the caller.
                        while (formatted.charAt(startIndex) == Constants.FORMAT_CHAR)
                            startIndex += 2;
                        return Float.parseFloat(formatted.substring(startIndex + 4, formatted.indexOf(' ', startIndex + 5)));
                    } catch (JsonParseException ignored) {
                    }
                }
            }
        }

        return -1;
    }

    public static void addSnapshot(IInventory chest) {
        SkillsSnapshot snapshot = new SkillsSnapshot(System.currentTimeMillis());
        for (int i = 0; i < chest.func_70302_i_(); i++) {
            ItemStack stack = chest.func_70301_a(i);
            if (stack.func_190916_E() <= 0 || !stack.func_77942_o())
                continue;

            float remaining = getRemainingXpForLevel(stack.func_77978_p());
            if (remaining != -1) {
                String name = stack.func_200301_q().getString();
                // The last character of the item's display name is used as the skill key.
                char skill = name.charAt(name.length() - 1);

                SkillStruct entry = skills.get(skill);
                if (entry != null)
                    entry.remaining = remaining;
                snapshot.skills.put(skill, remaining);
            }
        }

        // A snapshot is added even if no item matched.
        snapshots.add(snapshot);
    }

    public static void update(Config config) {
        long now = System.currentTimeMillis();

        // The first call always runs because lastUpdate starts at Long.MIN_VALUE.
        if (now - config.xpCounterUpdateDelay > lastUpdate) {
            boolean hasOne = false;
            for (int i = snapshots.size() - 1; i >= 0; i--) {
                // Going from newest to oldest, the first snapshot older than an hour is kept and
                // older ones are removed. Example: ages 30 min, 2 h and 3 h keep the first two and
                // remove the 3 h one.
                if (now - snapshots.get(i).time > Constants.HOUR_IN_MILLIS) {
                    if (hasOne)
                        snapshots.remove(i);
                    else
                        hasOne = true;
                }
            }

            for (Char2ObjectMap.Entry<SkillStruct> e : skills()) {
                // If the newest gain is older than the timeout, the history is cleared. Otherwise
                // gains older than an hour are removed from the front, which holds the oldest
                // entries because gains are appended in time order.
                if (e.getValue().xps.size() > 0 && now - config.xpCounterTimeout * Constants.MIN_IN_MILLIS > e.getValue().xps.get(e.getValue().xps.size() - 1).time)
                    e.getValue().xps.clear();
                else while (e.getValue().xps.size() > 0 && now - e.getValue().xps.get(0).time > Constants.HOUR_IN_MILLIS)
                    e.getValue().xps.remove(0);

                if (e.getValue().xps.size() <= 1)
                    e.getValue().msg = "";
                else {
                    float total = 0;
                    for (XpInstant xp : e.getValue().xps)
                        total += xp.xp;

                    // The total is divided by the time since the first kept gain and scaled to an
                    // hour. Example: 300 XP over 1,800,000 ms gives 600, which is then passed to
                    // Util.round with 1.
                    float estimatedH = Util.round(total * Constants.HOUR_IN_MILLIS / (now - e.getValue().xps.get(0).time), 1);

                    e.getValue().msg = TextFormatting.WHITE.toString() + e.getCharKey() + " XP/h " + estimatedH;
                    if (config.estimatedLvlTimer && e.getValue().remaining != -1)
                        e.getValue().msg += " (" + ((int) (60 * e.getValue().remaining/estimatedH)) + " mins)";
                }
            }

            lastUpdate = now;
        }
    }
}
