attribute vec3 a_position;
attribute vec2 a_texCoord0;

uniform mat4 u_projViewTrans;
uniform mat4 u_worldTrans;

varying vec2 v_texCoord;
varying vec3 v_position;

void main() {
	vec4 position = u_worldTrans * vec4(a_position, 1.0);
	v_texCoord = a_texCoord0;
	v_position = position.xyz;
	gl_Position = u_projViewTrans * position;
}
