/*
 * Empty abstract base type with no fields or methods; ActivityRule extends it.
 */
package a7;

public abstract class EmbeddingRule {
}
