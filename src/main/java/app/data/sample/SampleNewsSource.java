/*
 * Supplies fixed NotificationItemModel instances to Compose previews through
 * PreviewParameterProvider, so preview functions can render notification items without real data.
 */
package app.data.sample;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import androidx.annotation.NonNull;

public final class SampleNewsSource implements PreviewParameterProvider<NotificationItemModel> {

    /**
     * A public no-argument constructor lets the preview tooling instantiate the provider.
     */
    public SampleNewsSource() {
    }

    /**
     * Returns a static sequence of sample {@link NotificationItemModel}s. */
    @NonNull
    @Override
    public Sequence<NotificationItemModel> getValues() {
        // Each call builds a new sequence over three new model objects; they share one image URL
        // and differ in every other argument.
        return SequencesKt.sequenceOf(
                new NotificationItemModel(
                        "1",
                        "Test titre",
                        "Test content",
                        "product/8210",
                        1702309129L,
                        "https://www.sample-shop.example/images/logo.svg",
                        "14/01/2024"
                ),
                new NotificationItemModel(
                        "2",
                        "Test titre 2",
                        "Test content 2",
                        "product/8212",
                        1702301130L,
                        "https://www.sample-shop.example/images/logo.svg",
                        "14/10/2023"
                ),
                new NotificationItemModel(
                        "3",
                        "Test titre 3",
                        "Test content 3",
                        "product/8213",
                        1702319131L,
                        "https://www.sample-shop.example/images/logo.svg",
                        "24/01/2024"
                )
        );
    }
}
