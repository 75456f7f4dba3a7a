// Stand-in for the engine (com.wiyun.engine, not served by any registry): a dialog; nothing in
// the game creates one, so only dismiss is here.
package com.wiyun.engine.dialog;

import com.wiyun.engine.nodes.Node;

public class Dialog extends Node {
	public void dismiss(boolean animated) {
		if (getParent() != null) {
			getParent().removeChild(this, true);
		}
	}
}
