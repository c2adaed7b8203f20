/*
 * Empty abstract subtype of EmbeddingRule; it adds no members or behavior.
 */
package a7;

public abstract class ActivityRule extends EmbeddingRule {
}
