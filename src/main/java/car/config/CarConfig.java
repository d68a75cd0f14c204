/*
 * Mutable public fields with defaults; useShadows and reflective start false, and each instance
 * gets its own floorTint Color.
 */
package car.config;

import com.badlogic.gdx.graphics.Color;

/** Scene settings read by CarScene. */
public class CarConfig {
	public boolean useShadows;
	public int shadowMapSize = 1024;
	public float shadowStrength = 0.5f;
	public float shadowSoftness = 1f;
	public Color floorTint = new Color(0.6f, 0.8f, 1f, 1f);
	public boolean reflective;
}
