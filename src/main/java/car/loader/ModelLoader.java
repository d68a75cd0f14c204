package car.loader;

import com.badlogic.gdx.graphics.g3d.loader.G3dModelLoader;
import com.badlogic.gdx.utils.UBJsonReader;

/** Loads the binary (.g3db) models of the scene. */
public class ModelLoader extends G3dModelLoader {
	public ModelLoader(UBJsonReader reader) {
		super(reader);
	}
}
