// Stand-in for the game's ScorePlayerTeam (stubs/): a team's colour, prefix and suffix, which frame
// its members' names.
package net.minecraft.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.util.text.Color;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextComponent;
import net.minecraft.util.text.TextFormatting;

public class ScorePlayerTeam extends Team {
    private final String name;
    final Set<String> members = new LinkedHashSet<>();
    /**
     * As in the game, the setters turn null into empty text, but here no change is reported to the
     * scoreboard.
     */
    private ITextComponent prefix = new StringTextComponent(""), suffix = new StringTextComponent("");
    private TextFormatting color = TextFormatting.RESET;
    private CollisionRule collisionRule = CollisionRule.ALWAYS;

    public ScorePlayerTeam(String name) { this.name = name; }

    public String func_96661_b() { return name; }
    public Set<String> func_96670_d() { return members; }

    @Override public CollisionRule func_186681_k() { return collisionRule; }
    /** setCollisionRule */
    public void func_186682_a(CollisionRule rule) { collisionRule = rule; }
    /** getColor */
    public TextFormatting func_178775_l() { return color; }
    /** setColor */
    public void func_178774_a(TextFormatting color) { this.color = color; }
    /** getPrefix */
    public ITextComponent func_207406_e() { return prefix; }
    /** setPrefix */
    public void func_207408_a(ITextComponent prefix) { this.prefix = prefix == null ? new StringTextComponent("") : prefix; }
    /** getSuffix */
    public ITextComponent func_207407_f() { return suffix; }
    /** setSuffix */
    public void func_207409_b(ITextComponent suffix) { this.suffix = suffix == null ? new StringTextComponent("") : suffix; }

    /** formatMemberName (1.14, 1.15) */
    public static ITextComponent func_200541_a(Team team, ITextComponent name) { return func_237500_a_(team, name); }

    /** formatMemberName (1.16): prefix, name and suffix, in the team's colour */
    public static IFormattableTextComponent func_237500_a_(Team team, ITextComponent name) {
        TextComponent res = new StringTextComponent("");
        if (!(team instanceof ScorePlayerTeam)) return res.func_150257_a(name);
        ScorePlayerTeam t = (ScorePlayerTeam) team;
        res.func_150257_a(t.prefix).func_150257_a(name).func_150257_a(t.suffix);
        // Only colour formats are applied here; the game's team also merges a non-colour
        // formatting, such as bold.
        if (t.color.func_96302_c()) res.setColor(new Color(t.color.func_211163_e()));
        return res;
    }
}
