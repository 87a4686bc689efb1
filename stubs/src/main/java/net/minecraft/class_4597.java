package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's VertexConsumerProvider: hands out a vertex consumer per layer. */
public interface class_4597 {
    class_4588 method_73477(class_1921 layer);

    /** Stand-in for Minecraft's VertexConsumerProvider.Immediate: a batch that draw() ends. */
    final class class_4598 implements class_4597 {
        private final List<class_4588.Vertex> pending = new ArrayList<>();
        private final List<class_4588.Vertex> drawn = new ArrayList<>();

        @Override
        public class_4588 method_73477(class_1921 layer) {
            return new class_4588(layer, pending);
        }

        /** Ends the batch: its vertices count as drawn. */
        public void method_22993() {
            drawn.addAll(pending);
            pending.clear();
        }

        /** The vertices drawn since the last call. */
        public List<class_4588.Vertex> takeDrawn() {
            List<class_4588.Vertex> frame = List.copyOf(drawn);
            drawn.clear();
            return frame;
        }
    }
}
