/*
 * Supplies a fixed sequence of two delivery transports, each paired with a first date and an
 * optional time range, through the one method it overrides. Both entries are built anew on every
 * call, so each date is the moment of that call.
 */
package com.torleria.view.cart.delivery;

import app.model.Availability;
import app.model.DeliveryTransport;
import app.model.DeliveryTransportWithFirstRange;

import java.util.Date;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import t1.h_2;

import org.jetbrains.annotations.NotNull;

public final class DeliveryOptionsProvider implements h_2<DeliveryTransportWithFirstRange> {
	
	@Override
	@NotNull
	public Sequence<DeliveryTransportWithFirstRange> o() {
		// The second entry passes null for both descriptive texts and for the range, so consumers
		// must handle those fields as absent.
		return SequencesKt.sequenceOf(new DeliveryTransportWithFirstRange[]{
				new DeliveryTransportWithFirstRange(
						new DeliveryTransport(
								2699,
								"K-Ryole",
								"Attention, selon votre commande, une aide au déchargement pourra vous être demandée",
								"Pour une livraison express et facile de vos produits",
								3,
								39.0F,
								1161,
								Availability.UNAVAILABLE
						),
						new Date(),
						"08h00 - 10h00"
				),
				new DeliveryTransportWithFirstRange(
						new DeliveryTransport(
								1506,
								"solum",
								null,
								null,
								2,
								0.1F,
								4762,
								Availability.AVAILABLE
						),
						new Date(),
						null
				)
		});
	}
}
