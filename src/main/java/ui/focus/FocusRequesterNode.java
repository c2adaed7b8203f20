package ui.focus;

/**
 * Adds no members beyond those inherited from androidx.compose.ui.node.DelegatableNode.
 */
public interface FocusRequesterNode extends androidx.compose.ui.node.DelegatableNode {}
