/*
 * Builds a CarScene from a fresh CarConfig and Environment in create. On every frame, render
 * clears colour and depth to black before the scene draws. Key presses step a wrapping index
 * through the model paths and pass it to the scene. playerCar and modelPathArray are static, so
 * other code, the tests included, reads the same values.
 */
package com.taixin.game;

import car.config.CarConfig;
import car.config.CarModel;
import car.environment.Environment;
import car.scene.CarScene;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ScreenUtils;

/** The showroom: the floor and the selected car; any key shows the next car. */
public class MyGame extends ApplicationAdapter {
	public static CarModel playerCar;
	public static Array<String> modelPathArray = Array.with("data/models/car_1.g3db", "data/models/car_2.g3db");

	protected CarScene scene;
	private int carIndex;

	@Override
	public void create() {
		scene = new CarScene(new CarConfig(), new Environment());
		scene.create();
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				// With two paths the index runs 0, 1, 0 and so on; from the starting 0, the first
				// key selects index 1.
				carIndex = (carIndex + 1) % modelPathArray.size;
				scene.selectCar(carIndex);
				return true;
			}
		});
	}

	@Override
	public void render() {
		// The true argument also clears the depth buffer, so last frame's depth values can't hide
		// this frame's 3D geometry.
		ScreenUtils.clear(Color.BLACK, true);
		scene.render();
	}
}
