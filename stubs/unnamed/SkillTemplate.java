// Stand-in for the game client's skill template.
package unnamed;

public class SkillTemplate {
}
