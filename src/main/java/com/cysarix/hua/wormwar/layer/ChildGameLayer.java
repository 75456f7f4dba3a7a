/*
 * Adds nothing to GameLayer; its constructor passes the level bean and activity straight up.
 */
package com.cysarix.hua.wormwar.layer;

import com.solnerio.kingdom.WormWarActivity;
import com.cysarix.hua.wormwar.mode.LevelStoreBean;

public class ChildGameLayer extends GameLayer {
	public ChildGameLayer(LevelStoreBean levelbean, WormWarActivity activity) {
		super(levelbean, activity);
	}

}
