package app.base;

/**
 * The component base that AbstractComponent extends.
 */
public abstract class GetCustomNclContinuation {
}
