// Stand-in for the game's ScoreObjective (stubs/).
package net.minecraft.scoreboard;

import net.minecraft.util.text.ITextComponent;

public class ScoreObjective {
    private final Scoreboard scoreboard;
    private final String name;
    /**
     * Setting it tells no scoreboard here, unlike the game's objective.
     */
    private ITextComponent displayName;

    public ScoreObjective(Scoreboard scoreboard, String name, ITextComponent displayName) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.displayName = displayName;
    }

    public String func_96679_b() { return name; }
    /** getScoreboard */
    public Scoreboard func_96682_a() { return scoreboard; }
    /** getDisplayName */
    public ITextComponent func_96678_d() { return displayName; }
    /** setDisplayName */
    public void func_199864_a(ITextComponent displayName) { this.displayName = displayName; }
}
