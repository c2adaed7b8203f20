/*
 * Abstract base that adds nothing to GetCustomNclContinuation, so subclasses inherit its members
 * unchanged.
 */
package app.base;

public abstract class AbstractComponent extends GetCustomNclContinuation {
}
