#ifdef GL_ES
precision mediump float;
#endif

uniform sampler2D u_lightmap;
uniform vec4 u_tint;

varying vec2 v_texCoord;

void main() {
	gl_FragColor = texture2D(u_lightmap, v_texCoord) * u_tint;
}
