// Stand-in for Tencent's MBox SDK (com.tencent.mbox.cp): a player of a leaderboard.
package com.tencent.mbox.cp;

public class PlayerInfo {
}
