/*
 * Extends TreeNode with an enabled flag that starts as true.
 */
package app.tree

/**
 * 带标记的树形节点.
 */
abstract class FlaggedTreeNode : TreeNode() {

    private var enabled = true

    fun getEnabled() = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

}
