package car.lighting.color;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;

/** A material's tint: its diffuse colour, read by the shaders as u_tint. */
public class FloatColor extends ColorAttribute {
	private FloatColor(Color color) {
		super(Diffuse, color);
	}

	public static FloatColor of(Color color) {
		return new FloatColor(color);
	}
}
