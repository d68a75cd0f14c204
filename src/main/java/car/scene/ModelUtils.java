/*
 * Finds a material by id with a depth-first search of an instance's node tree, checking a node's
 * own parts before its children and its later siblings.
 */
package car.scene;

import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.graphics.g3d.model.NodePart;

public class ModelUtils {

	/** The material with that id used by any node of the instance, or null. */
	public static Material findMaterial(ModelInstance instance, String id) {
		return findMaterial(instance.nodes, id);
	}

	private static Material findMaterial(Iterable<Node> nodes, String id) {
		for (Node node : nodes) {
			for (NodePart part : node.parts) {
				// The first match in that order wins, so a duplicate id resolves to the earliest
				// one found.
				if (part.material.id.equals(id))
					return part.material;
			}
			Material material = findMaterial(node.getChildren(), id);
			if (material != null)
				return material;
		}
		// Empty node lists and misses end here with null.
		return null;
	}
}
