package net.minecraft;

import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Stand-in for Minecraft's VertexConsumer: records each vertex, in its layer, with its colour. */
public final class class_4588 {
    private final class_1921 layer;
    private final List<Vertex> sink;

    class_4588(class_1921 layer, List<Vertex> sink) {
        this.layer = layer;
        this.sink = sink;
    }

    /** Starts a vertex at the point moved by the matrix. */
    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f p = matrix.transformPosition(x, y, z, new Vector3f());
        sink.add(new Vertex(layer.name(), p.x, p.y, p.z, 1, 1, 1, 1));
        return this;
    }

    /** Colour of the current vertex. */
    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        Vertex v = sink.removeLast();
        sink.add(new Vertex(v.layer(), v.x(), v.y(), v.z(), red, green, blue, alpha));
        return this;
    }

    /** Normal; not recorded. */
    public class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) {
        return this;
    }

    /** Packed light; not recorded. */
    public class_4588 method_60803(int light) {
        return this;
    }

    /** Line width; not recorded. */
    public class_4588 method_75298(float width) {
        return this;
    }

    /** One recorded vertex. */
    public record Vertex(String layer, double x, double y, double z, float red, float green, float blue, float alpha) {
    }
}
