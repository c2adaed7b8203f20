package ui.focus;

/**
 * Adds no members beyond those inherited from node.TreeNode.
 */
public interface FocusRequesterNode extends node.TreeNode {}
