package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

/** Stand-in for Minecraft's MatrixStack: a stack of position matrices. */
public final class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(new Matrix4f()));
    }

    /** Push a copy of the top entry. */
    public void method_22903() {
        stack.push(new class_4665(new Matrix4f(method_23760().matrix)));
    }

    /** Pop the top entry. */
    public void method_22909() {
        stack.pop();
    }

    /** Translate the top entry. */
    public void method_22904(double x, double y, double z) {
        method_23760().matrix.translate((float) x, (float) y, (float) z);
    }

    public class_4665 method_23760() {
        return stack.peek();
    }

    /** Stand-in for Minecraft's MatrixStack.Entry. */
    public static final class class_4665 {
        private final Matrix4f matrix;

        class_4665(Matrix4f matrix) {
            this.matrix = matrix;
        }

        public Matrix4f method_23761() {
            return matrix;
        }
    }
}
