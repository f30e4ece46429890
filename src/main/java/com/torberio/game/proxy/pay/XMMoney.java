package com.torberio.game.proxy.pay;

import java.math.BigDecimal;

/**
 * 人民币金额，以分保存
 */
public class XMMoney {
	private final BigDecimal fen;

	private XMMoney(BigDecimal fen) {
		this.fen = fen;
	}

	public static XMMoney createFromRMBFen(BigDecimal fen) {
		return new XMMoney(fen);
	}

	/**
	 * The amount in yuan, exact: 650 fen gives 6.50.
	 */
	public BigDecimal valueOfRMBYuan() {
		// movePointLeft never rounds: 650 gives 6.50, and 5 gives 0.05.
		return fen.movePointLeft(2);
	}
}
