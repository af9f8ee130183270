/*
 * Rewrites a fixed set of integer fields of one zzbn object through a long chain of AND, OR, XOR
 * and AND-NOT steps, with no branch, loop, shift or arithmetic. The object is given at
 * construction and kept by reference. Each transform call reads and rewrites it in place, so
 * successive calls on one instance build on each other's results. Only bitwise operators appear,
 * so each bit position of every field is computed from the same bit position of the other fields,
 * and all bit positions are processed at once. Many fields are reused as scratch space, so the
 * meaning lies entirely in the order of the statements.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbn;

/**
 * Holds nothing but the zzbn reference. Two instances built on the same object therefore write
 * into the same fields, and their transform calls act on shared data in whatever order they are
 * made.
 */
public final class BitsliceRound implements BlockTransform {
	/**
	 * Holds the very object passed to the constructor, by reference. transform writes into it in
	 * place, so every holder of that object sees the new values, and each call starts from
	 * whatever the previous call left behind.
	 */
	private final zzbn state;

	/**
	 * There is no null check here. A null state is stored as is, and the first field access in
	 * transform then throws NullPointerException.
	 */
	private BitsliceRound(final zzbn state) {
		this.state = state;
	}
	/**
	 * Passes state to the private constructor, so it is stored without a copy and without a null
	 * check; marker is not kept in any field.
	 */
	public BitsliceRound(final zzbn state, final AccessMarker marker) {
		this(state);
	}

	/**
	 * Returns nothing; its whole effect is the set of rewritten fields of state. Each field is
	 * either replaced outright or combined with its own old value, so the outcome of a call
	 * depends on every earlier call made on the same object.
	 */
	@Override
	public final void transform(final byte[] first, final byte[] second) {
	  // Runs the bit-sliced words of the shared state through a fixed AND/OR/XOR network; the byte arrays are not read.
		this.state.ce = this.state.bq ^ this.state.ce;
		this.state.ce = this.state.ce ^ this.state.z;
		this.state.bS = this.state.ce ^ this.state.bS;
		// br must read the incoming bU here, before the next step replaces bU with b ^ ad;
		// swapping the lines would change br. The result is br = bU ^ (z & br), all old values.
		this.state.br = this.state.z & this.state.br;
		this.state.br = this.state.bU ^ this.state.br;
		this.state.bU = this.state.b ^ this.state.ad;
		// ce now holds b ^ ad ^ N, which is read back later, both when bF is built and when bY is
		// built.
		this.state.ce = this.state.bU ^ this.state.N;
		// These two steps leave bq = N & ~bU. Per bit: N=1, bU=0 gives 1|0=1 then 0^1=1; N=1, bU=1
		// gives 1 then 1^1=0; N=0 gives bU then bU^bU=0. av is then XORed with that value.
		this.state.bq = this.state.N | this.state.bU;
		this.state.bq = this.state.bU ^ this.state.bq;
		this.state.av = this.state.bq ^ this.state.av;
		// N | bU is computed again because bq was just consumed. The value (N | bU) & ~al, XORed
		// with bZ, is folded into bP.
		this.state.bq = this.state.N | this.state.bU;
		this.state.bq = this.state.bq & ~this.state.al;
		this.state.bq = this.state.bZ ^ this.state.bq;
		this.state.bP = this.state.bq ^ this.state.bP;
		// Builds bq = V | (bI ^ (al | (ad ^ (b & ~N)))) and then XORs in av. av must therefore be
		// updated first, two lines above. This bq is held untouched until the bI chain XORs it in,
		// just before ai is updated.
		this.state.bq = this.state.b & ~this.state.N;
		this.state.bq = this.state.ad ^ this.state.bq;
		this.state.bq = this.state.al | this.state.bq;
		this.state.bq = this.state.bI ^ this.state.bq;
		this.state.bq = this.state.V | this.state.bq;
		this.state.bq = this.state.av ^ this.state.bq;

		// av is first derived from b, r, z and the incoming bR, then replaced by al & ~av, so the
		// b ^ r term survives only inverted and masked by al. bR must still hold its incoming
		// value here, because a few lines down it is reassigned to ad & b.
		this.state.av = this.state.b ^ this.state.r;
		this.state.av = this.state.av & this.state.z;
		this.state.av = this.state.bR ^ this.state.av;

		this.state.av = this.state.al & ~this.state.av;
		this.state.av = this.state.br ^ this.state.av;
		this.state.aV = this.state.av ^ this.state.aV;

		this.state.A = this.state.aV ^ this.state.A;

		// aV = A & ~Q and av = Q | A are parked here. Neither is written again until the e block
		// XORs bX into aV and bv into av, far below, and no step in between may overwrite them.
		this.state.aV = this.state.A & ~this.state.Q;
		this.state.av = this.state.Q | this.state.A;
		// bR is reused as scratch for ad & b. It feeds bI, bF and the aN pair below, and is later
		// narrowed to ad & ~b.
		this.state.bR = this.state.ad & this.state.b;
		this.state.bI = this.state.bR & this.state.al;
		this.state.bI = this.state.bL ^ this.state.bI;
		this.state.bI = this.state.bI & ~this.state.V;
		this.state.bF = this.state.bR ^ this.state.bF;

		// as takes the old as XOR bF and is then widened by V. Every bit set in V is therefore set
		// in as when the bR step further down XORs into it.
		this.state.as = this.state.bF ^ this.state.as;

		this.state.as = this.state.V | this.state.as;
		this.state.bF = this.state.bR & ~this.state.N;
		this.state.bF = this.state.bU ^ this.state.bF;
		this.state.bF = this.state.al | this.state.bF;
		this.state.bF = this.state.ce ^ this.state.bF;

		// aH is widened by F, XORed with au and folded into ag. aH and au are then reused as
		// scratch for Q & ~ag and A & ~ag, and the e block reads both back.
		this.state.aH = this.state.bF ^ this.state.aH;
		this.state.aH = this.state.aH | this.state.F;
		this.state.aH = this.state.au ^ this.state.aH;

		this.state.ag = this.state.aH ^ this.state.ag;
		this.state.aH = this.state.Q & ~this.state.ag;
		this.state.au = this.state.A & ~this.state.ag;
		this.state.bF = this.state.N | this.state.bR;
		this.state.bF = this.state.aN ^ this.state.bF;
		// The pair leaves aN = bR & N, because bR & ~N XOR bR clears exactly the bits where N is
		// 0. Per bit: bR=1, N=0 gives 1^1=0; bR=1, N=1 gives 0^1=1.
		this.state.aN = this.state.bR & ~this.state.N;
		this.state.aN = this.state.bR ^ this.state.aN;
		this.state.bU = this.state.aN & ~this.state.al;
		this.state.bU = this.state.aL ^ this.state.bU;
		this.state.bI = this.state.bU ^ this.state.bI;
		this.state.bI = this.state.bI | this.state.F;
		this.state.bI = this.state.bq ^ this.state.bI;
		// From here to the ao step, g, o and M combine with the new ai into many scratch values
		// (aL, bU, bZ, bL, bc, bI, bC, aT, be, bg, ao, aO, bG, cd), which the E steps below
		// finish.
		this.state.ai = this.state.bI ^ this.state.ai;
		// bq's earlier value was consumed by the bI step above, so bq is free again. These lines
		// give bq = ai ^ (g & ~ai & o), which equals ai | (g & o) because the two terms never
		// share a bit.
		this.state.bI = this.state.g & this.state.ai;
		this.state.bq = this.state.g & ~this.state.ai;
		this.state.bq = this.state.bq & this.state.o;
		this.state.bq = this.state.ai ^ this.state.bq;
		this.state.bh = this.state.ai ^ this.state.bh;
		this.state.bU = this.state.ai & ~this.state.M;
		this.state.aL = this.state.g & this.state.bU;
		// aL and bU both receive g & ai & ~M. bU then becomes ai ^ that, which equals ai & ~(g &
		// ~M). With ai=1, g=1, M=0 this is 1^1=0; with M=1 it stays 1.
		this.state.bU = this.state.g & this.state.bU;
		this.state.bU = this.state.ai ^ this.state.bU;
		this.state.cf = this.state.bU ^ this.state.cf;
		this.state.bU = this.state.bU & ~this.state.o;
		this.state.bU = this.state.ai ^ this.state.bU;
		// bL starts as M & ~ai, and g & bL XOR bL equals bL & ~g. So bZ ends as M & ~ai & ~g & ~o,
		// while bL is rebuilt from g & bL and o and XORed with bh.
		this.state.bL = this.state.M & ~this.state.ai;
		this.state.bZ = this.state.g & this.state.bL;
		this.state.bZ = this.state.bL ^ this.state.bZ;
		this.state.bZ = this.state.bZ & ~this.state.o;
		this.state.bL = this.state.g & this.state.bL;
		this.state.bL = this.state.o & ~this.state.bL;
		this.state.bL = this.state.bh ^ this.state.bL;
		// bh = M | ai, so bh & ~ai two lines below reduces to M & ~ai. bC ends as bh ^ (g & ~(M &
		// ~ai)).
		this.state.bh = this.state.M | this.state.ai;
		this.state.bc = this.state.g & ~this.state.bh;
		this.state.bI = this.state.bh ^ this.state.bI;
		this.state.bI = this.state.o & ~this.state.bI;
		this.state.bC = this.state.bh & ~this.state.ai;
		this.state.bC = this.state.g & ~this.state.bC;
		this.state.bC = this.state.bh ^ this.state.bC;
		// bh is narrowed to M & ai here, so be = ai & ~bh equals ai & ~M. The earlier M | ai value
		// has already been used by bc, bI and bC.
		this.state.bh = this.state.M & this.state.ai;
		this.state.aT = this.state.bh ^ this.state.g;
		this.state.aT = this.state.o | this.state.aT;
		this.state.be = this.state.ai & ~this.state.bh;
		this.state.bg = this.state.g & ~this.state.be;
		this.state.ao = this.state.bg & this.state.o;
		this.state.bg = this.state.o | this.state.bg;
		// bg and aO both read the incoming cd before it is replaced by M ^ ai below; moving that
		// step up would feed them the wrong value.
		this.state.bg = this.state.cd ^ this.state.bg;
		this.state.be = this.state.g & ~this.state.be;
		this.state.be = this.state.bh ^ this.state.be;
		this.state.aT = this.state.be ^ this.state.aT;
		this.state.aO = this.state.bh ^ this.state.aO;
		this.state.aO = this.state.o & this.state.aO;
		this.state.aO = this.state.cd ^ this.state.aO;
		// With cd = M ^ ai, bG becomes (M & ai) ^ (g & ~cd) and is XORed into bI. cd is then XORed
		// with g and folded into ao.
		this.state.cd = this.state.M ^ this.state.ai;
		this.state.bG = this.state.g & ~this.state.cd;
		this.state.bG = this.state.bh ^ this.state.bG;
		this.state.bI = this.state.bG ^ this.state.bI;
		this.state.cd = this.state.cd ^ this.state.g;
		this.state.ao = this.state.cd ^ this.state.ao;

		this.state.cb = this.state.aN ^ this.state.cb;
		this.state.cb = this.state.V | this.state.cb;
		this.state.cb = this.state.bf ^ this.state.cb;
		this.state.cb = this.state.cb & ~this.state.F;
		this.state.cb = this.state.bP ^ this.state.cb;
		this.state.k = this.state.cb ^ this.state.k;
		// Since bR held ad & b, ad & ~bR equals ad & ~b. Per bit: ad=1, b=1 gives 1 & ~1 = 0;
		// ad=1, b=0 gives 1. The result is then widened by N and XORed with bY.
		this.state.bR = this.state.ad & ~this.state.bR;
		this.state.bR = this.state.N | this.state.bR;
		this.state.bR = this.state.bY ^ this.state.bR;
		// The step above read the incoming bY before bY is reused here. The new bR is used twice:
		// first unmasked to build bY and am, then masked by ~al and XORed with bF to build as.
		this.state.bY = this.state.al & ~this.state.bR;
		this.state.bY = this.state.ce ^ this.state.bY;
		this.state.am = this.state.bY ^ this.state.am;
		this.state.bR = this.state.bR & ~this.state.al;
		this.state.bR = this.state.bF ^ this.state.bR;
		this.state.as = this.state.bR ^ this.state.as;
		this.state.as = this.state.as & ~this.state.F;
		this.state.as = this.state.am ^ this.state.as;
		// i absorbs as and is then paired with G. am, bY and cb all receive i & G, and as and bP
		// receive i & ~G. These separate copies are later changed independently.
		this.state.i = this.state.as ^ this.state.i;
		this.state.as = this.state.i & ~this.state.G;
		this.state.am = this.state.i & this.state.G;
		this.state.bR = this.state.am & ~this.state.y;
		this.state.bF = this.state.am & ~this.state.y;
		this.state.bY = this.state.i & this.state.G;
		// ce ends as i | G, because (i & ~G) ^ G is G where G is 1 and i where G is 0.
		this.state.ce = this.state.i & ~this.state.G;
		this.state.ce = this.state.G ^ this.state.ce;
		this.state.cb = this.state.i & this.state.G;
		this.state.bP = this.state.i & ~this.state.G;
		this.state.bf = this.state.j & ~this.state.b;
		this.state.bw = this.state.bf ^ this.state.bw;
		this.state.bw = this.state.bw & ~this.state.al;
		this.state.bw = this.state.br ^ this.state.bw;
		this.state.bV = this.state.bw ^ this.state.bV;
		// E absorbs bV, built from j, b, bw, al and br. The long stretch that follows combines E
		// with a and ac, and with the g/ai/M results held in bC, bZ, bI, cf, bg and bU.
		this.state.E = this.state.bV ^ this.state.E;
		this.state.aL = this.state.E | this.state.aL;
		this.state.aL = this.state.bq ^ this.state.aL;

		this.state.bC = this.state.E | this.state.bC;
		this.state.bC = this.state.be ^ this.state.bC;
		this.state.bZ = this.state.E | this.state.bZ;
		this.state.bZ = this.state.aT ^ this.state.bZ;
		this.state.bN = this.state.E ^ this.state.bN;
		// aT = a | E, so be = aT & ~E equals a & ~E, and bq becomes a ^ (ac & ~be).
		this.state.aT = this.state.a | this.state.E;
		this.state.be = this.state.aT & ~this.state.E;
		this.state.bq = this.state.ac & ~this.state.be;
		this.state.bq = this.state.a ^ this.state.bq;
		this.state.bV = this.state.ac & ~this.state.aT;
		this.state.bV = this.state.aT ^ this.state.bV;
		this.state.bw = this.state.ac & ~this.state.aT;
		this.state.br = this.state.a & this.state.E;
		this.state.aN = this.state.ac & this.state.br;
		this.state.aN = this.state.a ^ this.state.aN;
		this.state.cd = this.state.ac & this.state.br;
		this.state.bG = this.state.ac & this.state.br;
		this.state.bG = this.state.E ^ this.state.bG;
		this.state.aD = this.state.a & ~this.state.E;
		this.state.bw = this.state.aD ^ this.state.bw;
		this.state.bp = this.state.ac & this.state.aD;
		this.state.az = this.state.aD ^ this.state.ac;
		this.state.aJ = this.state.ac & this.state.aD;
		this.state.aJ = this.state.E ^ this.state.aJ;
		this.state.aS = this.state.ac & this.state.aD;
		this.state.ch = this.state.ac & this.state.aD;
		this.state.ch = this.state.br ^ this.state.ch;
		this.state.aD = this.state.ac & this.state.aD;
		// bh, cf, bg and bU still hold their values from the g/ai/M block here. Each is masked by
		// ~E before picking up one more term, so these lines must stay after that block.
		this.state.bh = this.state.bh & ~this.state.E;
		this.state.bh = this.state.bc ^ this.state.bh;
		this.state.bc = this.state.ac & this.state.E;
		this.state.bc = this.state.br ^ this.state.bc;
		this.state.ci = this.state.E & ~this.state.a;
		this.state.bp = this.state.ci ^ this.state.bp;
		this.state.ci = this.state.ac & this.state.ci;
		this.state.bI = this.state.E | this.state.bI;
		this.state.bI = this.state.bL ^ this.state.bI;
		this.state.bL = this.state.ac & this.state.E;
		this.state.bL = this.state.a ^ this.state.bL;
		this.state.cf = this.state.cf & ~this.state.E;
		this.state.cf = this.state.aO ^ this.state.cf;
		this.state.bg = this.state.bg & ~this.state.E;
		this.state.bg = this.state.ao ^ this.state.bg;
		// ao is reset to a ^ E only after bg has read its earlier value. aO, ci, aS and the new ao
		// all start from it.
		this.state.ao = this.state.a ^ this.state.E;
		this.state.aO = this.state.ac & ~this.state.ao;
		this.state.ci = this.state.ao ^ this.state.ci;
		this.state.aS = this.state.ao ^ this.state.aS;
		this.state.ao = this.state.ac & ~this.state.ao;
		this.state.ao = this.state.a ^ this.state.ao;
		this.state.bU = this.state.bU & ~this.state.E;
		this.state.bU = this.state.aF ^ this.state.bU;
		// ap must take bf (j & ~b) before bf is reused as r & ~b a few lines below.
		this.state.ap = this.state.bf ^ this.state.ap;
		this.state.bs = this.state.ap ^ this.state.bs;
		this.state.aR = this.state.bs ^ this.state.aR;
		this.state.aR = this.state.H & ~this.state.aR;
		this.state.aR = this.state.n ^ this.state.aR;
		// O absorbs aR. aR and n then both receive y & ~O, and bs and ap both receive O | y; the c
		// steps extend these duplicates in different ways.
		this.state.O = this.state.aR ^ this.state.O;
		this.state.aR = this.state.y & ~this.state.O;
		this.state.n = this.state.y & ~this.state.O;
		this.state.bs = this.state.O | this.state.y;
		this.state.ap = this.state.O | this.state.y;
		// bf ends as r & ~b, because (r | b) ^ b removes exactly the b bits: r=1, b=1 gives 1^1=0,
		// and r=1, b=0 gives 1. bf is then gated by z, XORed with ca and passed through aM into m.
		this.state.bf = this.state.r | this.state.b;
		this.state.bf = this.state.b ^ this.state.bf;
		this.state.bf = this.state.bf & this.state.z;
		this.state.bf = this.state.ca ^ this.state.bf;
		this.state.aM = this.state.bf ^ this.state.aM;
		this.state.aM = this.state.H & ~this.state.aM;
		this.state.aM = this.state.bS ^ this.state.aM;
		this.state.m = this.state.aM ^ this.state.m;
		// ba reads the incoming c, since c is updated only much later, after the e block.
		this.state.ba = this.state.ba & ~this.state.c;
		this.state.ba = this.state.bJ ^ this.state.ba;
		this.state.aC = this.state.ba ^ this.state.aC;
		this.state.aC = this.state.ae | this.state.aC;
		this.state.aC = this.state.bu ^ this.state.aC;
		// L absorbs aC. Many of the following pairs replace a field x with L & x or L & ~x and
		// then XOR in another field, so L decides bit by bit which part of x survives.
		this.state.L = this.state.aC ^ this.state.L;
		this.state.aq = this.state.L & this.state.aq;
		this.state.aq = this.state.s ^ this.state.aq;
		this.state.aq = this.state.aq | this.state.aj;
		this.state.s = this.state.L & this.state.ax;
		this.state.s = this.state.an ^ this.state.s;
		this.state.s = this.state.bA | this.state.s;
		this.state.bK = this.state.L & this.state.bK;
		this.state.bK = this.state.aQ ^ this.state.bK;
		this.state.aA = this.state.L & ~this.state.aA;
		this.state.aA = this.state.by ^ this.state.aA;
		this.state.aw = this.state.L & this.state.aw;
		this.state.aw = this.state.ay ^ this.state.aw;
		this.state.aw = this.state.aw | this.state.aj;
		this.state.ay = this.state.L & ~this.state.bo;
		this.state.ay = this.state.aB ^ this.state.ay;
		this.state.s = this.state.ay ^ this.state.s;
		this.state.ax = this.state.L & this.state.ax;
		this.state.ax = this.state.bO ^ this.state.ax;
		this.state.ax = this.state.bA | this.state.ax;
		this.state.bv = this.state.L & this.state.bv;
		this.state.bv = this.state.at ^ this.state.bv;
		this.state.bv = this.state.bv & ~this.state.aj;
		this.state.aG = this.state.L & ~this.state.aG;
		this.state.aG = this.state.ar ^ this.state.aG;
		this.state.aq = this.state.aG ^ this.state.aq;
		// q absorbs aq. From here q, G, i, y and a produce scratch values (by, bY, bO, bP, bR, aB,
		// an, ar) that are finished later under ak.
		this.state.q = this.state.aq ^ this.state.q;
		this.state.aq = this.state.G & this.state.q;
		this.state.cb = this.state.aq ^ this.state.cb;
		this.state.cb = this.state.y | this.state.cb;
		this.state.aG = this.state.G & ~this.state.aq;
		this.state.aG = this.state.i & ~this.state.aG;
		this.state.aG = this.state.aq ^ this.state.aG;
		this.state.ar = this.state.i & this.state.aq;
		this.state.at = this.state.i & this.state.q;
		this.state.bO = this.state.at & ~this.state.y;
		this.state.bO = this.state.ce ^ this.state.bO;
		this.state.at = this.state.y | this.state.at;
		this.state.ay = this.state.G & ~this.state.q;
		this.state.ay = this.state.ay ^ this.state.i;
		this.state.bF = this.state.ay ^ this.state.bF;
		this.state.bF = this.state.bF & ~this.state.a;
		this.state.aB = this.state.q & ~this.state.G;
		this.state.by = this.state.i & this.state.aB;
		this.state.by = this.state.aq ^ this.state.by;
		this.state.by = this.state.y | this.state.by;
		this.state.by = this.state.aG ^ this.state.by;
		this.state.bY = this.state.aB ^ this.state.bY;
		this.state.aG = this.state.bY & ~this.state.y;
		this.state.aG = this.state.as ^ this.state.aG;
		this.state.aG = this.state.aG & ~this.state.a;
		this.state.aG = this.state.bO ^ this.state.aG;
		this.state.bY = this.state.y & ~this.state.bY;
		this.state.bY = this.state.as ^ this.state.bY;
		this.state.bY = this.state.a | this.state.bY;
		this.state.bO = this.state.aB & ~this.state.a;
		this.state.aB = this.state.aB | this.state.y;
		// aq is reused as q | G. aQ first takes (q | G) ^ i for cb, then is reused as aq & ~G,
		// which equals q & ~G.
		this.state.aq = this.state.q | this.state.G;
		this.state.aQ = this.state.aq ^ this.state.i;
		this.state.cb = this.state.aQ ^ this.state.cb;
		this.state.aQ = this.state.aq & ~this.state.G;
		this.state.bP = this.state.aQ ^ this.state.bP;
		this.state.an = this.state.bP | this.state.y;
		this.state.an = this.state.am ^ this.state.an;
		this.state.an = this.state.an & ~this.state.a;
		this.state.bP = this.state.bP | this.state.y;
		this.state.bP = this.state.ay ^ this.state.bP;
		this.state.bY = this.state.bP ^ this.state.bY;
		this.state.bP = this.state.i & ~this.state.aq;
		this.state.bP = this.state.aq ^ this.state.bP;
		this.state.bP = this.state.y & ~this.state.bP;
		this.state.bP = this.state.ce ^ this.state.bP;
		this.state.bO = this.state.bP ^ this.state.bO;
		// bP becomes q ^ G. at, bR and ar each XOR it in, and ce takes i & bP. bR must still hold
		// i & G & ~y from above.
		this.state.bP = this.state.q ^ this.state.G;
		this.state.ce = this.state.i & this.state.bP;
		this.state.ce = this.state.aQ ^ this.state.ce;
		this.state.aB = this.state.ce ^ this.state.aB;
		this.state.aB = this.state.aB & ~this.state.a;
		this.state.aB = this.state.by ^ this.state.aB;
		this.state.at = this.state.bP ^ this.state.at;
		this.state.bF = this.state.at ^ this.state.bF;
		this.state.bR = this.state.bP ^ this.state.bR;
		this.state.bR = this.state.a | this.state.bR;
		this.state.bR = this.state.cb ^ this.state.bR;
		this.state.ar = this.state.bP ^ this.state.ar;
		this.state.ar = this.state.y & this.state.ar;
		this.state.ar = this.state.as ^ this.state.ar;
		this.state.an = this.state.ar ^ this.state.an;
		this.state.bl = this.state.L & this.state.bl;
		this.state.bl = this.state.bB ^ this.state.bl;
		this.state.ax = this.state.bl ^ this.state.ax;
		this.state.bo = this.state.L & ~this.state.bo;
		this.state.bo = this.state.bD ^ this.state.bo;
		this.state.bo = this.state.bo | this.state.bA;
		this.state.bd = this.state.L & ~this.state.bd;
		this.state.bd = this.state.bk ^ this.state.bd;
		this.state.bd = this.state.bd & ~this.state.aj;
		this.state.bd = this.state.aA ^ this.state.bd;
		// w absorbs bd. D, H, Z and ad each then take one term gated by w, using the bh, aL, bC
		// and cf values left by the E steps.
		this.state.w = this.state.bd ^ this.state.w;
		this.state.bh = this.state.w & ~this.state.bh;
		this.state.bh = this.state.bg ^ this.state.bh;
		this.state.D = this.state.bh ^ this.state.D;
		this.state.aL = this.state.aL & this.state.w;
		this.state.aL = this.state.bU ^ this.state.aL;
		this.state.H = this.state.aL ^ this.state.H;
		this.state.bC = this.state.w & ~this.state.bC;
		this.state.bC = this.state.bI ^ this.state.bC;
		this.state.Z = this.state.bC ^ this.state.Z;
		this.state.cf = this.state.w & ~this.state.cf;
		this.state.cf = this.state.bZ ^ this.state.cf;
		this.state.ad = this.state.cf ^ this.state.ad;
		this.state.bn = this.state.L & ~this.state.bn;
		this.state.bn = this.state.bM ^ this.state.bn;
		this.state.bo = this.state.bn ^ this.state.bo;
		this.state.bn = this.state.ah & this.state.bo;
		this.state.bn = this.state.ax ^ this.state.bn;
		// ak absorbs bn. The next stretch gates many of the E-step scratch values by ak and then
		// by M or U before XORing them into l, j, B and P.
		this.state.ak = this.state.bn ^ this.state.ak;
		this.state.bn = this.state.ch & ~this.state.ak;
		this.state.bn = this.state.ao ^ this.state.bn;
		this.state.bn = this.state.M & ~this.state.bn;
		this.state.ao = this.state.bq & ~this.state.ak;
		this.state.ao = this.state.bG ^ this.state.ao;
		this.state.aT = this.state.aT & ~this.state.ak;
		this.state.aT = this.state.aN ^ this.state.aT;
		this.state.aT = this.state.M & ~this.state.aT;
		this.state.aJ = this.state.aJ & ~this.state.ak;
		this.state.aJ = this.state.bq ^ this.state.aJ;
		this.state.aN = this.state.ak & ~this.state.bp;
		this.state.aN = this.state.br ^ this.state.aN;
		this.state.bV = this.state.bV & ~this.state.ak;
		this.state.bV = this.state.E ^ this.state.bV;
		this.state.aT = this.state.bV ^ this.state.aT;
		this.state.aT = this.state.U | this.state.aT;
		this.state.bV = this.state.bq & ~this.state.ak;
		this.state.bV = this.state.ch ^ this.state.bV;
		this.state.bV = this.state.M & this.state.bV;
		this.state.bL = this.state.ak | this.state.bL;
		this.state.bL = this.state.az ^ this.state.bL;
		this.state.bV = this.state.bL ^ this.state.bV;
		this.state.aT = this.state.bV ^ this.state.aT;
		// l absorbs aT. The d and J steps later read l to build ax, be, aJ, bw and cf.
		this.state.l = this.state.aT ^ this.state.l;
		this.state.an = this.state.an & ~this.state.ak;
		this.state.an = this.state.bY ^ this.state.an;
		// F absorbs an, and the usual F/ad combinations follow. aT = (F | ad) & ~ad equals F &
		// ~ad, the same as az. bL = ad & ~(ad & F) equals ad & ~F, the same as bM. bG = F ^ ad.
		this.state.F = this.state.an ^ this.state.F;
		this.state.an = this.state.F | this.state.ad;
		this.state.aT = this.state.an & ~this.state.ad;
		this.state.bV = this.state.ad & this.state.F;
		this.state.bL = this.state.ad & ~this.state.bV;
		this.state.az = this.state.F & ~this.state.ad;
		this.state.bG = this.state.F ^ this.state.ad;
		this.state.bM = this.state.ad & ~this.state.F;
		this.state.aS = this.state.aS & ~this.state.ak;
		this.state.aS = this.state.be ^ this.state.aS;
		this.state.be = this.state.ak | this.state.ci;
		this.state.be = this.state.bw ^ this.state.be;
		this.state.be = this.state.M & ~this.state.be;
		this.state.be = this.state.aJ ^ this.state.be;
		this.state.aG = this.state.ak | this.state.aG;
		this.state.aG = this.state.bF ^ this.state.aG;
		this.state.aG = this.state.aG ^ this.state.bA;
		this.state.bF = this.state.ak & ~this.state.a;
		this.state.bF = this.state.ch ^ this.state.bF;
		this.state.bF = this.state.M & this.state.bF;
		this.state.bF = this.state.aN ^ this.state.bF;
		this.state.bF = this.state.U | this.state.bF;
		this.state.bF = this.state.be ^ this.state.bF;
		// j absorbs bF. j was read near the start to build bf, so the next call starts from this
		// value.
		this.state.j = this.state.bF ^ this.state.j;
		this.state.cd = this.state.cd & ~this.state.ak;
		this.state.cd = this.state.aD ^ this.state.cd;
		this.state.cd = this.state.M & ~this.state.cd;
		this.state.cd = this.state.ao ^ this.state.cd;
		this.state.bc = this.state.ak | this.state.bc;
		this.state.bc = this.state.bp ^ this.state.bc;
		this.state.bn = this.state.bc ^ this.state.bn;
		this.state.aB = this.state.ak & ~this.state.aB;
		this.state.aB = this.state.bY ^ this.state.aB;
		this.state.B = this.state.aB ^ this.state.B;
		this.state.aB = this.state.a & ~this.state.ak;
		this.state.aB = this.state.bN ^ this.state.aB;
		this.state.aB = this.state.M & ~this.state.aB;
		this.state.bO = this.state.bO & ~this.state.ak;
		this.state.bO = this.state.bR ^ this.state.bO;
		// P absorbs bO. bO, bR, bY, bp and ao then all hold H & P, and bc = (H & ~P) ^ P equals H
		// | P.
		this.state.P = this.state.bO ^ this.state.P;
		this.state.bO = this.state.H & this.state.P;
		this.state.bR = this.state.H & this.state.P;
		this.state.bN = this.state.H & ~this.state.P;
		this.state.bY = this.state.H & this.state.P;
		this.state.bc = this.state.H & ~this.state.P;
		this.state.bc = this.state.P ^ this.state.bc;
		this.state.bp = this.state.H & this.state.P;
		this.state.ao = this.state.H & this.state.P;
		this.state.bq = this.state.ak | this.state.bq;
		this.state.bq = this.state.aO ^ this.state.bq;
		this.state.aB = this.state.bq ^ this.state.aB;
		this.state.aB = this.state.aB & ~this.state.U;
		this.state.aB = this.state.cd ^ this.state.aB;
		// aj absorbs aB. aB is immediately reused as aj ^ F, and is masked by ~x only after x is
		// updated below.
		this.state.aj = this.state.aB ^ this.state.aj;
		this.state.aB = this.state.aj ^ this.state.F;
		this.state.br = this.state.ak | this.state.br;
		this.state.br = this.state.ci ^ this.state.br;
		this.state.br = this.state.M & ~this.state.br;
		this.state.br = this.state.aS ^ this.state.br;
		this.state.br = this.state.U | this.state.br;
		this.state.br = this.state.bn ^ this.state.br;
		// br now carries ah as well. It gates most terms in the R block further down.
		this.state.br = this.state.br ^ this.state.ah;
		this.state.bo = this.state.bo | this.state.ah;
		this.state.bo = this.state.ax ^ this.state.bo;
		// aa absorbs bo. bo is then rebuilt as aa ^ (K & ~(C | aa)). ax = aa & ~C leaves bn = aa &
		// ~ax, which equals aa & C.
		this.state.aa = this.state.bo ^ this.state.aa;
		this.state.bo = this.state.C | this.state.aa;
		this.state.bo = this.state.K & ~this.state.bo;
		this.state.bo = this.state.aa ^ this.state.bo;
		this.state.ax = this.state.aa & ~this.state.C;
		this.state.bn = this.state.aa & ~this.state.ax;
		this.state.aS = this.state.S | this.state.bn;
		this.state.ci = this.state.K & this.state.ax;
		this.state.ci = this.state.ax ^ this.state.ci;
		this.state.bW = this.state.ax ^ this.state.bW;
		this.state.bW = this.state.bW & ~this.state.S;
		this.state.bW = this.state.bt ^ this.state.bW;
		this.state.bW = this.state.g & this.state.bW;
		this.state.cd = this.state.K & this.state.ax;
		this.state.bz = this.state.ax ^ this.state.bz;
		this.state.bW = this.state.bz ^ this.state.bW;
		this.state.bW = this.state.bW & ~this.state.ai;
		this.state.bz = this.state.K & ~this.state.aa;
		this.state.aY = this.state.aa ^ this.state.aY;
		this.state.aY = this.state.aY & ~this.state.S;
		this.state.aY = this.state.aa ^ this.state.aY;
		this.state.aY = this.state.g & this.state.aY;
		this.state.aY = this.state.bo ^ this.state.aY;
		this.state.aY = this.state.ai | this.state.aY;
		this.state.bo = this.state.aa & ~this.state.S;
		this.state.bo = this.state.ci ^ this.state.bo;
		this.state.bo = this.state.g & this.state.bo;
		this.state.bo = this.state.bi ^ this.state.bo;
		this.state.bo = this.state.ai | this.state.bo;
		this.state.bi = this.state.C & ~this.state.aa;
		this.state.bq = this.state.K & ~this.state.bi;
		this.state.bq = this.state.aa ^ this.state.bq;
		this.state.bq = this.state.S | this.state.bq;
		this.state.bq = this.state.cd ^ this.state.bq;
		this.state.bq = this.state.g & this.state.bq;
		this.state.cd = this.state.K & ~this.state.bi;
		this.state.cd = this.state.cd & ~this.state.S;
		this.state.aO = this.state.bi & ~this.state.S;
		this.state.bi = this.state.K & this.state.bi;
		this.state.bi = this.state.C ^ this.state.bi;
		this.state.bi = this.state.bi & this.state.S;
		this.state.bi = this.state.g & ~this.state.bi;
		this.state.aD = this.state.C & this.state.aa;
		this.state.bF = this.state.K & this.state.aD;
		this.state.bF = this.state.aa ^ this.state.bF;
		this.state.bF = this.state.bF & ~this.state.S;
		this.state.bF = this.state.ci ^ this.state.bF;
		this.state.bF = this.state.g & ~this.state.bF;
		this.state.aD = this.state.aD ^ this.state.K;
		this.state.aD = this.state.aD & this.state.S;
		this.state.aD = this.state.bt ^ this.state.aD;
		this.state.aD = this.state.g & this.state.aD;
		this.state.bt = this.state.C ^ this.state.aa;
		this.state.ci = this.state.K & ~this.state.bt;
		this.state.ci = this.state.bn ^ this.state.ci;
		this.state.aS = this.state.ci ^ this.state.aS;
		this.state.aD = this.state.aS ^ this.state.aD;
		this.state.aS = this.state.bt ^ this.state.K;
		this.state.ci = this.state.aS ^ this.state.S;
		this.state.bi = this.state.ci ^ this.state.bi;
		this.state.aY = this.state.bi ^ this.state.aY;
		// d absorbs aY. bc (H | P) is then masked to the bits clear in d, and aY is reused as d &
		// H.
		this.state.d = this.state.aY ^ this.state.d;
		this.state.bc = this.state.bc & ~this.state.d;
		this.state.aY = this.state.d & this.state.H;
		this.state.bz = this.state.bt ^ this.state.bz;
		this.state.cd = this.state.bz ^ this.state.cd;
		this.state.bF = this.state.cd ^ this.state.bF;
		this.state.bo = this.state.bF ^ this.state.bo;
		// f absorbs bo, and the f/Z pairs follow. bo = f ^ Z. cd = (f | Z) & ~Z equals f & ~Z, the
		// same as bz. bi = Z & f, and ci = Z & ~bi equals Z & ~f. The R block reads all of these.
		this.state.f = this.state.bo ^ this.state.f;
		this.state.bo = this.state.f ^ this.state.Z;
		this.state.bF = this.state.f | this.state.Z;
		this.state.cd = this.state.bF & ~this.state.Z;
		this.state.bz = this.state.f & ~this.state.Z;
		this.state.bi = this.state.Z & this.state.f;
		this.state.ci = this.state.Z & ~this.state.bi;
		this.state.bn = this.state.K & this.state.bt;
		this.state.bn = this.state.ax ^ this.state.bn;
		this.state.aO = this.state.bn ^ this.state.aO;
		this.state.bn = this.state.g & this.state.aO;
		this.state.bn = this.state.aO ^ this.state.bn;
		this.state.bn = this.state.ai | this.state.bn;
		this.state.bn = this.state.aD ^ this.state.bn;
		// x absorbs bn. It then masks aB, and later gates aQ, at, ce and bM.
		this.state.x = this.state.bn ^ this.state.x;
		this.state.aB = this.state.aB & ~this.state.x;
		this.state.bn = this.state.K & ~this.state.bt;
		this.state.bn = this.state.bt ^ this.state.bn;
		this.state.bn = this.state.S | this.state.bn;
		this.state.bn = this.state.aS ^ this.state.bn;
		this.state.bq = this.state.bn ^ this.state.bq;
		this.state.bW = this.state.bq ^ this.state.bW;
		// r absorbs bW. r was read near the start of transform, so the next call sees this updated
		// value.
		this.state.r = this.state.bW ^ this.state.r;
		this.state.bx = this.state.L & ~this.state.bx;
		this.state.bx = this.state.aE ^ this.state.bx;
		this.state.bv = this.state.bx ^ this.state.bv;
		// e absorbs bv. bT must be updated from the incoming bX before the step below replaces bX
		// with A & e.
		this.state.e = this.state.bv ^ this.state.e;
		this.state.bT = this.state.e | this.state.bT;
		this.state.bT = this.state.bX ^ this.state.bT;
		this.state.bT = this.state.m & ~this.state.bT;
		this.state.bX = this.state.A & this.state.e;
		// bv = e & ~bX equals e & ~A, since bX is A & e.
		this.state.bv = this.state.e & ~this.state.bX;
		this.state.bx = this.state.Q | this.state.bv;
		this.state.bx = this.state.bX ^ this.state.bx;
		this.state.aE = this.state.ag | this.state.bx;
		this.state.bW = this.state.ag | this.state.bv;
		this.state.av = this.state.bv ^ this.state.av;
		this.state.bv = this.state.bv ^ this.state.Q;
		this.state.bq = this.state.Q | this.state.bX;
		this.state.bq = this.state.e ^ this.state.bq;
		this.state.aV = this.state.bX ^ this.state.aV;
		this.state.aV = this.state.ag | this.state.aV;
		this.state.aV = this.state.bq ^ this.state.aV;
		this.state.bq = this.state.Q | this.state.bX;
		this.state.bq = this.state.bX ^ this.state.bq;
		this.state.bq = this.state.ag | this.state.bq;
		this.state.bn = this.state.Q | this.state.bX;
		this.state.aS = this.state.aX & this.state.e;
		this.state.aS = this.state.cc ^ this.state.aS;
		this.state.aS = this.state.m & ~this.state.aS;
		this.state.bt = this.state.e & ~this.state.Q;
		this.state.aD = this.state.ag | this.state.bt;
		this.state.aD = this.state.bv ^ this.state.aD;
		this.state.aX = this.state.aX & ~this.state.e;
		this.state.aX = this.state.bH ^ this.state.aX;
		this.state.bT = this.state.aX ^ this.state.bT;
		this.state.cc = this.state.e | this.state.cc;
		this.state.cc = this.state.bm ^ this.state.cc;
		this.state.bm = this.state.A & ~this.state.e;
		this.state.aZ = this.state.e | this.state.aZ;
		this.state.aZ = this.state.bQ ^ this.state.aZ;
		this.state.aS = this.state.aZ ^ this.state.aS;
		this.state.bE = this.state.bE & this.state.e;
		this.state.bE = this.state.bH ^ this.state.bE;
		this.state.bH = this.state.A ^ this.state.e;
		this.state.bn = this.state.bH ^ this.state.bn;
		this.state.bn = this.state.bn & ~this.state.ag;
		this.state.aZ = this.state.bH & ~this.state.Q;
		this.state.aX = this.state.Q | this.state.bH;
		this.state.aX = this.state.bm ^ this.state.aX;
		this.state.au = this.state.aX ^ this.state.au;
		this.state.aX = this.state.bH & ~this.state.Q;
		this.state.aX = this.state.A ^ this.state.aX;
		this.state.aU = this.state.aU & ~this.state.e;
		this.state.aU = this.state.bQ ^ this.state.aU;
		this.state.aU = this.state.m & this.state.aU;
		this.state.aU = this.state.cc ^ this.state.aU;
		this.state.cc = this.state.ag & ~this.state.aU;
		this.state.cc = this.state.bT ^ this.state.cc;
		this.state.al = this.state.cc ^ this.state.al;
		this.state.aU = this.state.aU & ~this.state.ag;
		this.state.aU = this.state.bT ^ this.state.aU;
		// ab absorbs aU. aU, bT and cc all receive ab | D, and cc then becomes (ab | D) ^ D, which
		// equals ab & ~D; bQ = D ^ ab.
		this.state.ab = this.state.aU ^ this.state.ab;
		this.state.aU = this.state.ab | this.state.D;
		this.state.bT = this.state.ab | this.state.D;
		this.state.cc = this.state.ab | this.state.D;
		this.state.cc = this.state.D ^ this.state.cc;
		this.state.bQ = this.state.D ^ this.state.ab;
		this.state.aW = this.state.aW & ~this.state.e;
		this.state.aW = this.state.cg ^ this.state.aW;
		this.state.aW = this.state.m & this.state.aW;
		this.state.aW = this.state.bE ^ this.state.aW;
		this.state.bE = this.state.ag | this.state.aW;
		this.state.bE = this.state.aS ^ this.state.bE;
		// J absorbs bE. bE is reused as d & ~J, so cg = d & ~bE equals d & J, the same as bm.
		this.state.J = this.state.bE ^ this.state.J;
		this.state.bE = this.state.d & ~this.state.J;
		this.state.cg = this.state.d & ~this.state.bE;
		this.state.bm = this.state.J & this.state.d;
		this.state.bv = this.state.J & ~this.state.d;
		this.state.aO = this.state.d | this.state.bv;
		this.state.ax = this.state.bv & this.state.l;
		this.state.be = this.state.bv & this.state.l;
		this.state.aN = this.state.J ^ this.state.d;
		this.state.ch = this.state.J | this.state.d;
		this.state.aJ = this.state.l & ~this.state.ch;
		this.state.bw = this.state.l & ~this.state.ch;
		this.state.cf = this.state.ch & this.state.l;
		this.state.aW = this.state.aW & this.state.ag;
		this.state.aW = this.state.aS ^ this.state.aW;
		// X absorbs aW. From here the e, A and Q scratch values are combined again, mostly under
		// ag.
		this.state.X = this.state.aW ^ this.state.X;
		this.state.aW = this.state.e & ~this.state.Q;
		this.state.aW = this.state.bH ^ this.state.aW;
		this.state.bq = this.state.aW ^ this.state.bq;
		this.state.aW = this.state.e & ~this.state.A;
		this.state.aS = this.state.aW & ~this.state.Q;
		this.state.aS = this.state.bX ^ this.state.aS;
		this.state.bZ = this.state.aW & ~this.state.Q;
		this.state.bZ = this.state.aW ^ this.state.bZ;
		this.state.bn = this.state.bZ ^ this.state.bn;
		this.state.aW = this.state.aW & ~this.state.Q;
		this.state.aW = this.state.bH ^ this.state.aW;
		this.state.aE = this.state.aW ^ this.state.aE;
		this.state.aW = this.state.e & ~this.state.Q;
		this.state.aW = this.state.bX ^ this.state.aW;
		this.state.aW = this.state.aW & ~this.state.ag;
		this.state.bX = this.state.e | this.state.A;
		this.state.aW = this.state.bX ^ this.state.aW;
		this.state.bH = this.state.bX & ~this.state.Q;
		this.state.bH = this.state.bX ^ this.state.bH;
		this.state.bH = this.state.ag & this.state.bH;
		this.state.bH = this.state.bt ^ this.state.bH;
		this.state.bt = this.state.Q | this.state.bX;
		this.state.bt = this.state.bX ^ this.state.bt;
		this.state.bZ = this.state.ag | this.state.bt;
		this.state.bZ = this.state.bx ^ this.state.bZ;
		this.state.bW = this.state.bt ^ this.state.bW;
		this.state.bx = this.state.bt & this.state.ag;
		this.state.bC = this.state.bX & ~this.state.e;
		this.state.aH = this.state.bC ^ this.state.aH;
		this.state.bx = this.state.bC ^ this.state.bx;
		this.state.bC = this.state.ag | this.state.bC;
		this.state.bC = this.state.bt ^ this.state.bC;
		this.state.aZ = this.state.bX ^ this.state.aZ;
		this.state.aZ = this.state.ag | this.state.aZ;
		this.state.aZ = this.state.av ^ this.state.aZ;
		// aP is still gated by L here, after the e block, because c absorbs it through aw just
		// below.
		this.state.aP = this.state.L & ~this.state.aP;
		this.state.aP = this.state.aK ^ this.state.aP;
		this.state.aw = this.state.aP ^ this.state.aw;
		// c absorbs aw. aw is reused as c ^ (A & ~c), which equals c | A: bits where c is 0 take
		// their value from A.
		this.state.c = this.state.aw ^ this.state.c;
		this.state.aw = this.state.A & ~this.state.c;
		this.state.aw = this.state.c ^ this.state.aw;
		this.state.aP = this.state.c & ~this.state.O;
		this.state.aK = this.state.c ^ this.state.O;
		this.state.av = this.state.c & ~this.state.y;
		this.state.bX = this.state.av & ~this.state.O;
		this.state.bs = this.state.av ^ this.state.bs;
		this.state.bs = this.state.G & ~this.state.bs;
		this.state.av = this.state.c & ~this.state.k;
		this.state.bt = this.state.O | this.state.c;
		this.state.bI = this.state.y & this.state.c;
		this.state.aL = this.state.bI & ~this.state.O;
		this.state.bX = this.state.bI ^ this.state.bX;
		this.state.bX = this.state.G | this.state.bX;
		this.state.bt = this.state.bI ^ this.state.bt;
		this.state.bt = this.state.bt ^ this.state.G;
		this.state.bU = this.state.c & ~this.state.bI;
		this.state.bh = this.state.O | this.state.bU;
		this.state.bg = this.state.bh & ~this.state.G;
		this.state.bh = this.state.bh | this.state.G;
		this.state.aP = this.state.bU ^ this.state.aP;
		this.state.bd = this.state.bI & ~this.state.G;
		this.state.aA = this.state.c & ~this.state.G;
		this.state.bk = this.state.y & ~this.state.c;
		this.state.bl = this.state.bk & ~this.state.O;
		this.state.bB = this.state.bk & ~this.state.O;
		this.state.bB = this.state.c ^ this.state.bB;
		this.state.bB = this.state.G & this.state.bB;
		this.state.bB = this.state.bU ^ this.state.bB;
		this.state.aR = this.state.bk ^ this.state.aR;
		this.state.aR = this.state.aR & ~this.state.G;
		this.state.bk = this.state.y | this.state.c;
		this.state.bl = this.state.bk ^ this.state.bl;
		this.state.aA = this.state.bl ^ this.state.aA;
		this.state.bl = this.state.O | this.state.bk;
		this.state.bl = this.state.bI ^ this.state.bl;
		this.state.bl = this.state.bl | this.state.G;
		this.state.bl = this.state.bk ^ this.state.bl;
		this.state.bk = this.state.O | this.state.bk;
		this.state.bs = this.state.bk ^ this.state.bs;
		this.state.bd = this.state.bk ^ this.state.bd;
		this.state.bk = this.state.bk | this.state.G;
		this.state.bI = this.state.c & ~this.state.O;
		this.state.ar = this.state.bI & ~this.state.G;
		this.state.ar = this.state.aK ^ this.state.ar;
		this.state.aK = this.state.y ^ this.state.c;
		this.state.as = this.state.O | this.state.aK;
		this.state.as = this.state.as | this.state.G;
		this.state.bP = this.state.O | this.state.aK;
		this.state.bP = this.state.c ^ this.state.bP;
		this.state.as = this.state.bP ^ this.state.as;
		this.state.n = this.state.aK ^ this.state.n;
		this.state.bk = this.state.n ^ this.state.bk;
		this.state.n = this.state.aK & ~this.state.O;
		this.state.n = this.state.G & this.state.n;
		this.state.n = this.state.bI ^ this.state.n;
		this.state.ap = this.state.aK ^ this.state.ap;
		this.state.aR = this.state.ap ^ this.state.aR;
		this.state.aL = this.state.aK ^ this.state.aL;
		this.state.bX = this.state.aL ^ this.state.bX;
		this.state.aK = this.state.aK ^ this.state.O;
		this.state.bg = this.state.aK ^ this.state.bg;
		// bj keeps only the bits where L is clear before bD is XORed in, the complement of the L
		// gating used above.
		this.state.bj = this.state.bj & ~this.state.L;
		this.state.bj = this.state.bD ^ this.state.bj;
		this.state.bA = this.state.bj & ~this.state.bA;
		this.state.bA = this.state.bK ^ this.state.bA;
		this.state.bK = this.state.ah & this.state.bA;
		this.state.bK = this.state.s ^ this.state.bK;
		this.state.I = this.state.bK ^ this.state.I;
		this.state.aZ = this.state.I | this.state.aZ;
		this.state.aZ = this.state.aH ^ this.state.aZ;
		this.state.bC = this.state.bC & ~this.state.I;
		this.state.bC = this.state.bx ^ this.state.bC;
		this.state.bC = this.state.Y & ~this.state.bC;
		this.state.bx = this.state.A & this.state.I;
		this.state.aH = this.state.bx & ~this.state.k;
		this.state.bK = this.state.I | this.state.c;
		this.state.bj = this.state.bK | this.state.k;
		this.state.bD = this.state.bK & ~this.state.c;
		this.state.aK = this.state.A & ~this.state.bD;
		this.state.aL = this.state.A & ~this.state.bD;
		this.state.bD = this.state.A & ~this.state.bD;
		this.state.bD = this.state.c ^ this.state.bD;
		this.state.bD = this.state.bD & ~this.state.k;
		this.state.ap = this.state.A & ~this.state.bK;
		this.state.ap = this.state.k | this.state.ap;
		this.state.bI = this.state.c & this.state.I;
		this.state.aL = this.state.bI ^ this.state.aL;
		this.state.bP = this.state.aL & ~this.state.k;
		this.state.cb = this.state.c & ~this.state.bI;
		this.state.at = this.state.A & this.state.bI;
		this.state.at = this.state.bI ^ this.state.at;
		this.state.bj = this.state.at ^ this.state.bj;
		this.state.bW = this.state.bW & ~this.state.I;
		this.state.bW = this.state.aD ^ this.state.bW;
		this.state.bW = this.state.Y & ~this.state.bW;
		this.state.bW = this.state.aZ ^ this.state.bW;
		// V absorbs bW. V was read near the start of transform, so the next call sees the new
		// value.
		this.state.V = this.state.bW ^ this.state.V;
		this.state.bW = this.state.V & this.state.an;
		this.state.aX = this.state.aX & ~this.state.I;
		this.state.aX = this.state.bH ^ this.state.aX;
		this.state.aX = this.state.Y & ~this.state.aX;
		this.state.bH = this.state.I & ~this.state.c;
		this.state.aZ = this.state.A & this.state.bH;
		this.state.aZ = this.state.bI ^ this.state.aZ;
		this.state.aH = this.state.aZ ^ this.state.aH;
		this.state.aH = this.state.aI & this.state.aH;
		this.state.aH = this.state.bj ^ this.state.aH;
		this.state.aH = this.state.aH & ~this.state.bb;
		this.state.aZ = this.state.aI & this.state.aZ;
		this.state.bj = this.state.A & this.state.bH;
		this.state.bj = this.state.bK ^ this.state.bj;
		this.state.bj = this.state.bj | this.state.k;
		this.state.bj = this.state.aw ^ this.state.bj;
		this.state.bj = this.state.aI & ~this.state.bj;
		this.state.aS = this.state.I | this.state.aS;
		this.state.aS = this.state.bq ^ this.state.aS;
		this.state.aX = this.state.aS ^ this.state.aX;
		// v absorbs aX. aS and aX both receive D & ~(f ^ v), and bq = f ^ (v & ~f) equals f | v.
		this.state.v = this.state.aX ^ this.state.v;
		this.state.aX = this.state.f ^ this.state.v;
		this.state.aS = this.state.D & ~this.state.aX;
		this.state.aX = this.state.D & ~this.state.aX;
		this.state.bq = this.state.v & ~this.state.f;
		this.state.bq = this.state.f ^ this.state.bq;
		this.state.aw = this.state.A & ~this.state.I;
		this.state.aw = this.state.bI ^ this.state.aw;
		this.state.bP = this.state.aw ^ this.state.bP;
		this.state.bP = this.state.aI & ~this.state.bP;
		this.state.aw = this.state.A & ~this.state.I;
		this.state.aw = this.state.c ^ this.state.aw;
		this.state.aw = this.state.aw & ~this.state.k;
		this.state.aw = this.state.aL ^ this.state.aw;
		this.state.aw = this.state.aI & this.state.aw;
		this.state.aL = this.state.c & ~this.state.I;
		this.state.bI = this.state.A & this.state.aL;
		this.state.bI = this.state.I ^ this.state.bI;
		this.state.bI = this.state.bI | this.state.k;
		this.state.bK = this.state.aL ^ this.state.A;
		this.state.aD = this.state.k & this.state.bK;
		this.state.aD = this.state.bx ^ this.state.aD;
		this.state.aD = this.state.aI & this.state.aD;
		this.state.bx = this.state.bK & ~this.state.k;
		this.state.av = this.state.bK ^ this.state.av;
		this.state.aw = this.state.av ^ this.state.aw;
		this.state.aw = this.state.aw & ~this.state.bb;
		this.state.aL = this.state.A & this.state.aL;
		this.state.bI = this.state.aL ^ this.state.bI;
		this.state.bI = this.state.aI & this.state.bI;
		this.state.aL = this.state.I ^ this.state.c;
		this.state.av = this.state.A & ~this.state.aL;
		this.state.av = this.state.bH ^ this.state.av;
		this.state.av = this.state.k & this.state.av;
		this.state.av = this.state.at ^ this.state.av;
		this.state.av = this.state.aI & ~this.state.av;
		this.state.bx = this.state.aL ^ this.state.bx;
		this.state.aD = this.state.bx ^ this.state.aD;
		this.state.aD = this.state.aD | this.state.bb;
		this.state.bx = this.state.aL ^ this.state.k;
		this.state.bP = this.state.bx ^ this.state.bP;
		this.state.aw = this.state.bP ^ this.state.aw;
		// N absorbs aw. N is read from the first lines of transform onward, and from here it also
		// combines with F, V, aj, al and x.
		this.state.N = this.state.aw ^ this.state.N;
		this.state.aw = this.state.N | this.state.F;
		this.state.aw = this.state.aw & ~this.state.V;
		this.state.bP = this.state.F & ~this.state.N;
		this.state.bW = this.state.bP ^ this.state.bW;
		this.state.bW = this.state.al & ~this.state.bW;
		this.state.bP = this.state.N | this.state.F;
		this.state.bP = this.state.an ^ this.state.bP;
		this.state.bx = this.state.bP & this.state.V;
		this.state.bP = this.state.bP & this.state.V;
		this.state.at = this.state.N | this.state.F;
		this.state.at = this.state.bV ^ this.state.at;
		this.state.bH = this.state.V & ~this.state.at;
		this.state.bG = this.state.N | this.state.bG;
		this.state.bG = this.state.F ^ this.state.bG;
		this.state.by = this.state.aj & ~this.state.N;
		this.state.by = this.state.aj ^ this.state.by;
		this.state.ce = this.state.by & ~this.state.F;
		this.state.aQ = this.state.by & ~this.state.x;
		this.state.aq = this.state.an & ~this.state.N;
		this.state.aq = this.state.aT ^ this.state.aq;
		this.state.bP = this.state.aq ^ this.state.bP;
		this.state.bP = this.state.al & ~this.state.bP;
		this.state.aq = this.state.N | this.state.aj;
		this.state.aq = this.state.aj ^ this.state.aq;
		this.state.ay = this.state.aq & this.state.F;
		this.state.aq = this.state.aq & this.state.F;
		this.state.am = this.state.N | this.state.bL;
		this.state.aC = this.state.V | this.state.am;
		this.state.aC = this.state.at ^ this.state.aC;
		this.state.bW = this.state.aC ^ this.state.bW;
		this.state.bx = this.state.am ^ this.state.bx;
		this.state.bx = this.state.al & ~this.state.bx;
		this.state.bL = this.state.N | this.state.bL;
		this.state.bL = this.state.an ^ this.state.bL;
		this.state.bH = this.state.bL ^ this.state.bH;
		this.state.am = this.state.F & ~this.state.N;
		this.state.am = this.state.bM ^ this.state.am;
		this.state.am = this.state.am & ~this.state.V;
		this.state.am = this.state.bL ^ this.state.am;
		this.state.am = this.state.al & this.state.am;
		this.state.aC = this.state.az & ~this.state.N;
		this.state.aC = this.state.ad ^ this.state.aC;
		this.state.aw = this.state.aC ^ this.state.aw;
		this.state.bP = this.state.aw ^ this.state.bP;
		this.state.aw = this.state.az & ~this.state.N;
		this.state.at = this.state.N | this.state.aj;
		this.state.at = this.state.F & ~this.state.at;
		this.state.at = this.state.x | this.state.at;
		this.state.bu = this.state.N | this.state.an;
		this.state.ae = this.state.N | this.state.aT;
		this.state.ae = this.state.bV ^ this.state.ae;
		this.state.ae = this.state.V & ~this.state.ae;
		this.state.ae = this.state.bu ^ this.state.ae;
		this.state.am = this.state.ae ^ this.state.am;
		this.state.an = this.state.an ^ this.state.N;
		this.state.an = this.state.an & this.state.V;
		this.state.ae = this.state.N | this.state.aT;
		this.state.ae = this.state.aT ^ this.state.ae;
		this.state.an = this.state.ae ^ this.state.an;
		this.state.an = this.state.al & this.state.an;
		this.state.bu = this.state.ae & ~this.state.V;
		this.state.bu = this.state.bL ^ this.state.bu;
		this.state.bx = this.state.bu ^ this.state.bx;
		this.state.az = this.state.az & ~this.state.N;
		this.state.az = this.state.bV ^ this.state.az;
		this.state.bV = this.state.V & ~this.state.az;
		this.state.bV = this.state.bG ^ this.state.bV;
		this.state.bG = this.state.N | this.state.ad;
		this.state.bG = this.state.V & ~this.state.bG;
		this.state.bG = this.state.aC ^ this.state.bG;
		this.state.an = this.state.bG ^ this.state.an;
		this.state.bG = this.state.N | this.state.aj;
		this.state.aC = this.state.V & ~this.state.N;
		this.state.aC = this.state.aw ^ this.state.aC;
		this.state.aC = this.state.al & ~this.state.aC;
		this.state.aC = this.state.bV ^ this.state.aC;
		this.state.bV = this.state.aj ^ this.state.N;
		this.state.ce = this.state.bV ^ this.state.ce;
		this.state.ce = this.state.x | this.state.ce;
		this.state.aT = this.state.aT ^ this.state.N;
		this.state.aT = this.state.aT & this.state.V;
		this.state.aT = this.state.ae ^ this.state.aT;
		this.state.aT = this.state.al & ~this.state.aT;
		this.state.aT = this.state.bH ^ this.state.aT;
		this.state.bH = this.state.bM ^ this.state.N;
		this.state.bH = this.state.V & ~this.state.bH;
		this.state.bH = this.state.az ^ this.state.bH;
		this.state.bH = this.state.al & this.state.bH;
		this.state.bM = this.state.bM & ~this.state.N;
		this.state.bM = this.state.F ^ this.state.bM;
		this.state.bM = this.state.V & ~this.state.bM;
		this.state.bH = this.state.bM ^ this.state.bH;
		this.state.bM = this.state.aj & ~this.state.N;
		this.state.bM = this.state.F | this.state.bM;
		this.state.bM = this.state.bV ^ this.state.bM;
		this.state.bM = this.state.x | this.state.bM;
		this.state.aK = this.state.aL ^ this.state.aK;
		this.state.ap = this.state.aK ^ this.state.ap;
		this.state.bj = this.state.ap ^ this.state.bj;
		this.state.ap = this.state.k & this.state.aL;
		this.state.ap = this.state.bK ^ this.state.ap;
		this.state.bI = this.state.ap ^ this.state.bI;
		this.state.aD = this.state.bI ^ this.state.aD;
		// R absorbs aD. The R block that follows combines R with f, Z, bF, bi, bz, cd, br, J and B
		// to update U, g and u.
		this.state.R = this.state.aD ^ this.state.R;
		this.state.aD = this.state.bF & ~this.state.R;
		this.state.bI = this.state.bF & ~this.state.R;
		this.state.bI = this.state.cd ^ this.state.bI;
		this.state.ap = this.state.br & this.state.bI;
		this.state.bK = this.state.bi & ~this.state.R;
		this.state.bK = this.state.br & this.state.bK;
		this.state.aK = this.state.bz & ~this.state.R;
		this.state.aK = this.state.ci ^ this.state.aK;
		this.state.aK = this.state.J & ~this.state.aK;
		this.state.az = this.state.R | this.state.f;
		this.state.az = this.state.Z ^ this.state.az;
		this.state.az = this.state.br & this.state.az;
		this.state.ae = this.state.f & ~this.state.R;
		this.state.ae = this.state.Z ^ this.state.ae;
		this.state.aw = this.state.f & ~this.state.R;
		this.state.aw = this.state.bF ^ this.state.aw;
		this.state.aw = this.state.br & this.state.aw;
		this.state.bu = this.state.f & ~this.state.R;
		this.state.bu = this.state.cd ^ this.state.bu;
		this.state.aw = this.state.bu ^ this.state.aw;
		this.state.aw = this.state.J & ~this.state.aw;
		this.state.bu = this.state.R | this.state.bi;
		this.state.bL = this.state.br & ~this.state.bu;
		this.state.ba = this.state.bz ^ this.state.R;
		this.state.bK = this.state.ba ^ this.state.bK;
		this.state.ba = this.state.bF & ~this.state.R;
		this.state.ba = this.state.f ^ this.state.ba;
		this.state.ba = this.state.ba | this.state.br;
		this.state.ba = this.state.ae ^ this.state.ba;
		this.state.bJ = this.state.bo ^ this.state.R;
		this.state.bJ = this.state.br & this.state.bJ;
		this.state.bJ = this.state.aD ^ this.state.bJ;
		this.state.bJ = this.state.J & ~this.state.bJ;
		this.state.bJ = this.state.ba ^ this.state.bJ;
		this.state.ba = this.state.R | this.state.bo;
		this.state.ba = this.state.br & this.state.ba;
		this.state.ba = this.state.bI ^ this.state.ba;
		this.state.aK = this.state.ba ^ this.state.aK;
		this.state.ba = this.state.f & ~this.state.R;
		this.state.ba = this.state.bo ^ this.state.ba;
		this.state.ba = this.state.br & ~this.state.ba;
		this.state.bz = this.state.bz & ~this.state.R;
		this.state.bz = this.state.bF ^ this.state.bz;
		this.state.bF = this.state.R | this.state.f;
		this.state.bF = this.state.bi ^ this.state.bF;
		this.state.bF = this.state.bF | this.state.br;
		this.state.bF = this.state.bu ^ this.state.bF;
		this.state.bF = this.state.J & this.state.bF;
		this.state.bF = this.state.bK ^ this.state.bF;
		this.state.bF = this.state.B & ~this.state.bF;
		this.state.cd = this.state.R | this.state.cd;
		this.state.cd = this.state.bi ^ this.state.cd;
		this.state.ap = this.state.cd ^ this.state.ap;
		this.state.cd = this.state.ci ^ this.state.R;
		this.state.bK = this.state.br & this.state.cd;
		this.state.bK = this.state.ae ^ this.state.bK;
		this.state.ae = this.state.cd ^ this.state.br;
		this.state.aw = this.state.ae ^ this.state.aw;
		this.state.bF = this.state.aw ^ this.state.bF;
		this.state.bF = this.state.bF ^ this.state.aI;
		this.state.cd = this.state.br & ~this.state.cd;
		this.state.cd = this.state.bz ^ this.state.cd;
		this.state.cd = this.state.J & this.state.cd;
		this.state.cd = this.state.ci ^ this.state.cd;
		this.state.cd = this.state.B & ~this.state.cd;
		// ci ends as f & R, because f ^ (f & ~R) clears the f bits where R is 0: f=1, R=0 gives
		// 1^1=0.
		this.state.ci = this.state.f & ~this.state.R;
		this.state.ci = this.state.f ^ this.state.ci;
		this.state.ba = this.state.ci ^ this.state.ba;
		this.state.ba = this.state.J & ~this.state.ba;
		this.state.ba = this.state.ap ^ this.state.ba;
		this.state.cd = this.state.ba ^ this.state.cd;
		this.state.U = this.state.cd ^ this.state.U;
		this.state.cd = this.state.R | this.state.Z;
		this.state.cd = this.state.bi ^ this.state.cd;
		this.state.az = this.state.cd ^ this.state.az;
		this.state.az = this.state.J & ~this.state.az;
		this.state.az = this.state.bK ^ this.state.az;
		this.state.az = this.state.az & this.state.B;
		this.state.az = this.state.bJ ^ this.state.az;
		// g absorbs az. g was read in the ai block, so the next call starts from this value.
		this.state.g = this.state.az ^ this.state.g;
		// az is reused as R | f. bL, which held br & ~(R | bi), is XORed with it before it feeds
		// bo and then u.
		this.state.az = this.state.R | this.state.f;
		this.state.bL = this.state.az ^ this.state.bL;
		this.state.bo = this.state.bo & ~this.state.R;
		this.state.bo = this.state.J & this.state.bo;
		this.state.bo = this.state.bL ^ this.state.bo;
		this.state.bo = this.state.B & this.state.bo;
		this.state.bo = this.state.aK ^ this.state.bo;
		this.state.u = this.state.bo ^ this.state.u;
		this.state.aL = this.state.A & this.state.aL;
		this.state.aL = this.state.cb ^ this.state.aL;
		this.state.aZ = this.state.aL ^ this.state.aZ;
		this.state.aZ = this.state.bb | this.state.aZ;
		this.state.aZ = this.state.bj ^ this.state.aZ;
		// T absorbs aZ. The last lines store aZ = T | D, bj = D ^ (ab | aZ), aL = (ab | T) ^ T,
		// which equals ab & ~T, and cb = T & ~ab; these stay in state after the call returns.
		this.state.T = this.state.aZ ^ this.state.T;
		this.state.aZ = this.state.T | this.state.D;
		this.state.bj = this.state.ab | this.state.aZ;
		this.state.bj = this.state.D ^ this.state.bj;
		this.state.aL = this.state.ab | this.state.T;
		this.state.aL = this.state.T ^ this.state.aL;
		this.state.cb = this.state.T & ~this.state.ab;
	}
}
