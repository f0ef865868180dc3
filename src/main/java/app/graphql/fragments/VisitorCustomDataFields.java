/*
 * Describes, as an Apollo compiled selection tree, the visitorConversationCustomDataSet field,
 * which takes five arguments and returns a record holding its id, its conversationId and a list of
 * typed custom-data entries. Each entry is one of four variants (int, string, float or boolean).
 * Each variant is selected through its own inline fragment, which reads key plus the value field
 * of that type. The static initializer builds the four variant field lists first, then the entry
 * selection that joins them, then the record fields and finally the root field. It stores the
 * result in selections for getSelections to return.
 */
package app.graphql.fragments;

import app.graphql.BooleanScalar;
import app.graphql.FloatScalar;
import app.graphql.IntScalar;
import app.graphql.StringType;
import app.graphql.UuidType;
import app.graphql.VisitorConversationCustomDataEntryType;
import app.graphql.VisitorConversationCustomDataType;

import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.annotation.NonNull;

public final class VisitorCustomDataFields {
  @NonNull
  public static final List<CompiledSelection> selections;
  
  static  {
    List intFields;
    List stringFields;
    List floatFields;
    List booleanFields;
    List customDataFields;
    List visitorSelections;
    // Every variant list has the same shape: a key and one value field, both declared non-null.
    CompiledField[] entryFields = new CompiledField[2];
    entryFields[0] = (new CompiledField.Builder("key", new CompiledNotNullType(StringType.Companion.getStringType()))).build();
    entryFields[1] = (new CompiledField.Builder("intValue", new CompiledNotNullType(IntScalar.IntScalarAccessor.getType()))).build();
    intFields = CollectionsKt.listOf(entryFields);
    // A fresh array is allocated for each variant, so filling it cannot alter the elements already
    // wrapped into intFields.
    entryFields = new CompiledField[2];
    entryFields[0] = (new CompiledField.Builder("key", new CompiledNotNullType(StringType.Companion.getStringType()))).build();
    entryFields[1] = (new CompiledField.Builder("stringValue", new CompiledNotNullType(StringType.Companion.getStringType()))).build();
    stringFields = CollectionsKt.listOf(entryFields);
    entryFields = new CompiledField[2];
    entryFields[0] = (new CompiledField.Builder("key", new CompiledNotNullType(StringType.Companion.getStringType()))).build();
    entryFields[1] = (new CompiledField.Builder("floatValue", new CompiledNotNullType(FloatScalar.FloatScalarAccessor.getType()))).build();
    floatFields = CollectionsKt.listOf(entryFields);
    entryFields = new CompiledField[2];
    entryFields[0] = (new CompiledField.Builder("key", new CompiledNotNullType(StringType.Companion.getStringType()))).build();
    entryFields[1] = (new CompiledField.Builder("booleanValue", new CompiledNotNullType(BooleanScalar.BooleanScalarAccessor.getType()))).build();
    booleanFields = CollectionsKt.listOf(entryFields);
    CompiledSelection[] entryTypeSelections = new CompiledSelection[5];
    // __typename is selected beside the four fragments so that each response entry can be matched
    // to the one fragment whose type condition names its concrete type. For example, an entry of
    // type VisitorConversationCustomDataEntryString yields only key and stringValue.
    entryTypeSelections[0] = (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getStringType()))).build();
    entryTypeSelections[1] = (new CompiledFragment.Builder("VisitorConversationCustomDataEntryInt", CollectionsKt.listOf("VisitorConversationCustomDataEntryInt"))).selections(intFields).build();
    entryTypeSelections[2] = (new CompiledFragment.Builder("VisitorConversationCustomDataEntryString", CollectionsKt.listOf("VisitorConversationCustomDataEntryString"))).selections(stringFields).build();
    entryTypeSelections[3] = (new CompiledFragment.Builder("VisitorConversationCustomDataEntryFloat", CollectionsKt.listOf("VisitorConversationCustomDataEntryFloat"))).selections(floatFields).build();
    entryTypeSelections[4] = (new CompiledFragment.Builder("VisitorConversationCustomDataEntryBoolean", CollectionsKt.listOf("VisitorConversationCustomDataEntryBoolean"))).selections(booleanFields).build();
    List entrySelections = CollectionsKt.listOf(entryTypeSelections);
    CompiledField[] dataSetFields = new CompiledField[3];
    dataSetFields[0] = (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.UuidTypeProvider.getType()))).build();
    dataSetFields[1] = (new CompiledField.Builder("conversationId", new CompiledNotNullType(UuidType.UuidTypeProvider.getType()))).build();
    // The type reads as [VisitorConversationCustomDataEntry!]!, meaning the list and every item in
    // it are declared non-null, although the list may still be empty.
    dataSetFields[2] = (new CompiledField.Builder("customData", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(VisitorConversationCustomDataEntryType.VisitorConversationCustomDataEntryTypeAccessor.getType()))))).selections(entrySelections).build();
    customDataFields = CollectionsKt.listOf(dataSetFields);
    CompiledField.Builder dataSetField = new CompiledField.Builder("visitorConversationCustomDataSet", VisitorConversationCustomDataType.VisitorConversationCustomDataTypeAccessor.getType());
    // Each of the five arguments reads the variable of the same name, so the operation references
    // conversationId, customData, projectId, source and sourceVisitorId.
    CompiledArgument[] arguments = new CompiledArgument[5];
    arguments[0] = (new CompiledArgument.Builder("conversationId", new CompiledVariable("conversationId"))).build();
    arguments[1] = (new CompiledArgument.Builder("customData", new CompiledVariable("customData"))).build();
    arguments[2] = (new CompiledArgument.Builder("projectId", new CompiledVariable("projectId"))).build();
    arguments[3] = (new CompiledArgument.Builder("source", new CompiledVariable("source"))).build();
    arguments[4] = (new CompiledArgument.Builder("sourceVisitorId", new CompiledVariable("sourceVisitorId"))).build();
    visitorSelections = CollectionsKt.listOf((dataSetField.arguments(CollectionsKt.listOf(arguments))).selections(customDataFields).build());
    selections = visitorSelections;
  }
  
  @NonNull
  public static List getSelections() {
    return selections;
  }
}
