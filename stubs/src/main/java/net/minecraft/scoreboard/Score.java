// Stand-in for the game's Score (stubs/).
package net.minecraft.scoreboard;

public class Score {
    private final Scoreboard scoreboard;
    private final ScoreObjective objective;
    private final String playerName;
    /**
     * Changes are not reported to the scoreboard here, as the game's Score does.
     */
    private int points;

    public Score(Scoreboard scoreboard, ScoreObjective objective, String playerName) {
        this.scoreboard = scoreboard;
        this.objective = objective;
        this.playerName = playerName;
    }

    /** getPlayerName */
    public String func_96653_e() { return playerName; }
    /** getScorePoints */
    public int func_96652_c() { return points; }
    /** setScorePoints */
    public void func_96647_c(int points) { this.points = points; }
}
