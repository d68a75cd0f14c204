/*
 * Draws with one batch pass per call: begin with the stored camera, queue the instance, then end.
 */
package car.environment.render;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;

/** Draws the instance through the camera, without shadows. */
public class SimpleRenderer implements RenderStrategy {
	private final Camera camera;

	public SimpleRenderer(Camera camera, Vector3 lookAt) {
		this.camera = camera;
	}

	@Override
	public void render(ModelBatch batch, ModelInstance instance) {
		// The batch must not already be begun here, and nothing is drawn until end flushes the
		// queue.
		batch.begin(camera);
		batch.render(instance);
		batch.end();
	}
}
