/*
 * Builds, once at class load, the compiled selection set for a message attachment: an optional
 * image, title, text, style and video, plus a required list of actions. The image, video and
 * action values each get an inner selection of __typename plus one fragment, and those inner lists
 * are built first because the outer fields embed them. The fragment contents come from
 * ImageLinkSelections, VideoSelections and AttachmentActionSelections, whose initialisers run the
 * first time they are read here.
 */
package app.graphql.selections;

import app.graphql.ConversationMessageAttachmentActionType;
import app.graphql.ConversationMessageAttachmentImageLinkType;
import app.graphql.StringType;
import app.graphql.VideoAttachmentType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.CompiledListType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ConversationMessageAttachmentSelections {

    @org.jetbrains.annotations.NotNull
    private static final List<CompiledSelection> selections;

    @org.jetbrains.annotations.NotNull
    public static List getSelections() {
        return selections;
    }

    static {
        CompiledSelection[] imageSelections = new CompiledSelection[2];
        CompiledNotNullType imageTypenameType = new CompiledNotNullType(StringType.Companion.getStringType());
        // Each nested object asks for __typename so its fragment can be matched against the
        // concrete type.
        imageSelections[0] = new CompiledField.Builder("__typename", imageTypenameType).build();
        List<String> imageTypes = CollectionsKt.listOf("ConversationMessageAttachmentImageLink");
        imageSelections[1] = new CompiledFragment.Builder("ConversationMessageAttachmentImageLink", imageTypes)
                .selections(ImageLinkSelections.getSelections()).build();
        List<CompiledSelection> imageFields = CollectionsKt.listOf(imageSelections);

        CompiledSelection[] videoSelections = new CompiledSelection[2];
        CompiledNotNullType videoTypenameType = new CompiledNotNullType(StringType.Companion.getStringType());
        videoSelections[0] = new CompiledField.Builder("__typename", videoTypenameType).build();
        List<String> videoTypes = CollectionsKt.listOf("VideoAttachment");
        // Fields of the video fragment come from VideoSelections, which selects a URL and a
        // description.
        videoSelections[1] = new CompiledFragment.Builder("VideoAttachment", videoTypes)
                .selections(VideoSelections.getSelections()).build();
        List<CompiledSelection> videoFields = CollectionsKt.listOf(videoSelections);

        CompiledSelection[] actionSelections = new CompiledSelection[2];
        CompiledNotNullType actionTypenameType = new CompiledNotNullType(StringType.Companion.getStringType());
        actionSelections[0] = new CompiledField.Builder("__typename", actionTypenameType).build();
        // Two concrete types are listed, so this fragment applies when the action is either a link
        // action or a select action.
        List<String> actionTypes = CollectionsKt.listOf(new String[]{"ConversationMessageAttachmentLinkAction",
                "ConversationMessageAttachmentSelectAction"});
        // Inside, AttachmentActionSelections again branches on __typename to pick the link or
        // select fields.
        actionSelections[1] = new CompiledFragment.Builder("ConversationMessageAttachmentAction", actionTypes)
                .selections(AttachmentActionSelections.getSelections()).build();
        List<CompiledSelection> actionFields = CollectionsKt.listOf(actionSelections);

        // Six top-level fields; all except actions are nullable.
        CompiledField[] fields = new CompiledField[6];
        ObjectType imageType = ConversationMessageAttachmentImageLinkType.ConversationMessageAttachmentImageLinkTypeAccessor.getType();
        // image is a nullable object, so a missing image is read as null rather than failing.
        fields[0] = new CompiledField.Builder("image", imageType).selections(imageFields).build();
        CustomScalarType titleType = StringType.Companion.getStringType();
        // title and text are nullable and arrive under the alias keys optionalTitle and
        // optionalText.
        fields[1] = new CompiledField.Builder("title", titleType).alias("optionalTitle").build();
        CustomScalarType textType = StringType.Companion.getStringType();
        fields[2] = new CompiledField.Builder("text", textType).alias("optionalText").build();
        CustomScalarType styleType = StringType.Companion.getStringType();
        // style is a plain nullable string with no alias.
        fields[3] = new CompiledField.Builder("style", styleType).build();
        ObjectType videoType = VideoAttachmentType.VideoAttachmentTypeProvider.getType();
        fields[4] = new CompiledField.Builder("video", videoType).selections(videoFields).build();
        // actions must be a present list whose entries are all non-null, although it may be empty.
        CompiledNotNullType actionsType = new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ConversationMessageAttachmentActionType.ConversationMessageAttachmentActionTypeAccessor.getType())));
        fields[5] = new CompiledField.Builder("actions", actionsType).selections(actionFields).build();
        selections = CollectionsKt.listOf(fields);
    }
}
