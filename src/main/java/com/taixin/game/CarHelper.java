/*
 * Loads a binary g3db car model from internal assets and places it in the scene. The first node is
 * treated as the root: it is renamed, moved and scaled by the same factor on all three axes.
 * calculateTransforms then recomputes the node transforms so the new pose takes effect.
 */
package com.taixin.game;

import car.config.CarModel;
import car.loader.ModelLoader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.UBJsonReader;

public class CarHelper {

	/** Loads the car model; its root node takes the id, position and scale. */
	public static CarModel generateCar(String nodeId, String modelPath, Vector3 position, float scale) {
		CarModel car = new CarModel(new ModelLoader(new UBJsonReader()).loadModel(Gdx.files.internal(modelPath)));
		Node root = car.nodes.first();
		root.id = nodeId;
		root.translation.set(position);
		root.scale.set(scale, scale, scale);
		car.calculateTransforms();
		return car;
	}
}
