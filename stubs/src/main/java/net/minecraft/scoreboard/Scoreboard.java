// Stand-in for the game's Scoreboard (stubs/): objectives, display slots (1 is the sidebar, 3 + a
// team colour the team's own sidebar), scores and teams.
package net.minecraft.scoreboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.text.ITextComponent;

public class Scoreboard {
    private final Map<String, ScoreObjective> objectives = new LinkedHashMap<>();
    private final ScoreObjective[] displaySlots = new ScoreObjective[19];
    private final Map<String, ScorePlayerTeam> teams = new LinkedHashMap<>();
    private final Map<String, ScorePlayerTeam> memberships = new HashMap<>();
    private final Map<String, Map<ScoreObjective, Score>> scores = new LinkedHashMap<>();

    public ScoreObjective addObjective(String name, ITextComponent displayName) {
        ScoreObjective o = new ScoreObjective(this, name, displayName);
        // A repeated name silently replaces the old objective here; the game's Scoreboard throws
        // instead.
        objectives.put(name, o);
        return o;
    }

    public ScoreObjective getObjective(String name) { return objectives.get(name); }

    public void setObjectiveInDisplaySlot(int slot, ScoreObjective objective) { displaySlots[slot] = objective; }

    /** getObjectiveInDisplaySlot */
    public ScoreObjective func_96539_a(int slot) { return slot >= 0 && slot < displaySlots.length ? displaySlots[slot] : null; }

    public Score getOrCreateScore(String player, ScoreObjective objective) {
        return scores.computeIfAbsent(player, p -> new LinkedHashMap<>()).computeIfAbsent(objective, o -> new Score(this, o, player));
    }

    public void removeScores(ScoreObjective objective) {
        scores.values().forEach(m -> m.remove(objective));
    }

    /** getSortedScores: lowest first */
    public Collection<Score> func_96534_i(ScoreObjective objective) {
        List<Score> res = new ArrayList<>();
        for (Map<ScoreObjective, Score> m : scores.values())
            if (m.containsKey(objective)) res.add(m.get(objective));
        // Equal points keep first-seen order here; the game breaks such ties by player name.
        res.sort(Comparator.comparingInt(Score::func_96652_c));
        return res;
    }

    public ScorePlayerTeam getTeam(String name) { return teams.get(name); }

    /** createTeam */
    public ScorePlayerTeam func_96527_f(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        ScorePlayerTeam team = new ScorePlayerTeam(name);
        teams.put(name, team);
        return team;
    }

    /** getPlayersTeam */
    public ScorePlayerTeam func_96509_i(String player) { return memberships.get(player); }

    /** addPlayerToTeam */
    public boolean func_197901_a(String player, ScorePlayerTeam team) {
        ScorePlayerTeam old = memberships.put(player, team);
        if (old != null) old.members.remove(player);
        team.members.add(player);
        return true;
    }
}
