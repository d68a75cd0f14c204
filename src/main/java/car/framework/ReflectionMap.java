package car.framework;

import car.scene.CarScene;

import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

/** The scene and a square frame buffer of the given size for its reflection. */
public class ReflectionMap {
	public final CarScene scene;
	public final FrameBuffer frameBuffer;

	public ReflectionMap(CarScene scene, int size) {
		this.scene = scene;
		frameBuffer = new FrameBuffer(Format.RGBA8888, size, size, true);
	}
}
