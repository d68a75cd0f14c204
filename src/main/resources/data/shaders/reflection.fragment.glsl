#ifdef GL_ES
precision mediump float;
#endif

uniform sampler2D u_lightmap;
uniform sampler2D u_normalmap;
uniform vec4 u_tint;
uniform vec3 u_keyLight;
uniform vec3 u_fillLight;
uniform vec3 u_rimLight;
uniform float u_ambient;
uniform float u_specular;

varying vec2 v_texCoord;
varying vec3 v_position;

float diffuse(vec3 normal, vec3 light) {
	return max(dot(normal, normalize(light - v_position)), 0.0);
}

void main() {
	// The normal map is in tangent space (z up); the floor lies in the world's xz plane.
	vec3 normal = normalize(texture2D(u_normalmap, v_texCoord).xzy * 2.0 - 1.0);
	// The key light stands at the camera, so its mirror direction gives the highlight.
	vec3 eye = normalize(u_keyLight - v_position);
	float light = diffuse(normal, u_keyLight) + 0.5 * (diffuse(normal, u_fillLight) + diffuse(normal, u_rimLight));
	float highlight = pow(max(dot(reflect(-eye, normal), eye), 0.0), 16.0);
	vec4 color = texture2D(u_lightmap, v_texCoord) * u_tint;
	gl_FragColor = vec4(color.rgb * (u_ambient + light) + u_specular * highlight, color.a);
}
