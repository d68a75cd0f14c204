package car.config;

import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;

/** A car; its nodes are merged into the floor instance. */
public class CarModel extends ModelInstance {
	public CarModel(Model model) {
		super(model);
	}
}
