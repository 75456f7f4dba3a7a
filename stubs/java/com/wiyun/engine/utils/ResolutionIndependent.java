// Stand-in for the engine (com.wiyun.engine, not served by any registry): dp to pixels.
package com.wiyun.engine.utils;

import com.wiyun.engine.nodes.Director;

public class ResolutionIndependent {
	public static float resolveDp(float v) {
		return v * Director.getInstance().getContext().getResources().getDisplayMetrics().density;
	}
}
