/*
 * Pairs the captured pack with the sticker list it receives; kind 0 null-checks both values first,
 * and other kinds build the same Pair without checking.
 */
package stickers.packs;

import app.vibes.VibesRepository.Pack2;
import app.vibes.VibesRepository.Vibe2;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PackStickersPair implements Function {
	public final int kind;
	public final Pack2 pack;

	public PackStickersPair(Pack2 pack2, int n2) {

		this.kind = n2;
		this.pack = pack2;
	}

	@Override
	public final Object apply(Object object) {
		switch (this.kind) {
			default: {
				return new Pair<>((Pack2)this.pack, (List<Vibe2>)object);
			}
			case 0: {
				Pack2 pack2 = this.pack;
				List<Vibe2> list = (List<Vibe2>)object;
				Intrinsics.checkNotNullParameter(pack2, "$pack");
				Intrinsics.checkNotNullParameter(list, "it");
				return new Pair<>(pack2, list);

			}

		}


	}


}
