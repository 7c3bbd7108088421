/*
 * Stand-in for CloudGarden's layout library, which no registry serves. The program only builds
 * this constraint with eight ints and adds a panel with it to a container whose layout is null,
 * so nothing reads it: it keeps the values and does nothing more.
 */
package com.cloudgarden.layout;

public class AnchorConstraint {

    public int top, right, bottom, left;

    public int topType, rightType, bottomType, leftType;

    public AnchorConstraint(int top, int right, int bottom, int left, int topType,
            int rightType, int bottomType, int leftType) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
        this.topType = topType;
        this.rightType = rightType;
        this.bottomType = bottomType;
        this.leftType = leftType;
    }
}
