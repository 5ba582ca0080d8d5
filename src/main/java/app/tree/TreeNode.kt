/*
 * Base tree node whose subclasses supply a mutable, possibly null child list.
 */
package app.tree

abstract class TreeNode {

    abstract fun getChildren(): MutableList<TreeNode>?

}
