package com.cysarix.hua.wormwar.mode;

/**
 * Declared by WormWarActivity; the game keeps its data in LevelStoreBean, so this holds nothing.
 */
public class DataObject {
}
