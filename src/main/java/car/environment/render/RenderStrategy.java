package car.environment.render;

import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;

/** Draws the scene's instance with the scene's batch. */
public interface RenderStrategy {
	void render(ModelBatch batch, ModelInstance instance);
}
