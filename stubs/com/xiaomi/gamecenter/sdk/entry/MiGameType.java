// Stand-in for Xiaomi's game centre SDK (com.xiaomi.gamecenter.sdk): the game type.
package com.xiaomi.gamecenter.sdk.entry;

public enum MiGameType {
	offline
}
