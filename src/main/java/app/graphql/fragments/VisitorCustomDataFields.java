package app.graphql.fragments;

import app.graphql.BooleanScalar;
import app.graphql.FloatScalar;
import app.graphql.IntScalar;
import app.graphql.StringType;
import app.graphql.UuidType;
import app.graphql.VisitorConversationCustomDataEntryType;
import app.graphql.VisitorConversationCustomDataType;

import com.apollographql.apollo3.api.b0_2;
import com.apollographql.apollo3.api.t_2;
import com.apollographql.apollo3.api.v_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.annotation.NonNull;

/**
 * Builds the selection tree for the visitorConversationCustomDataSet field once, when the class
 * loads. Every call to getSelections returns this same list.
 */
public final class VisitorCustomDataFields {
  @NonNull
  private static final List<com.apollographql.apollo3.api.z_2> selections;
  
  static  {
    List intFields;
    List stringFields;
    List floatFields;
    List booleanFields;
    List customDataFields;
    List visitorSelections;
    // Each entry variant selects "key" plus one value field. The four value fields have different
    // names (intValue, stringValue, floatValue, booleanValue), so the four fragments can sit side
    // by side without breaking GraphQL's field-merging rules.
    t_2[] entryFields = new t_2[2];
    entryFields[0] = (new com.apollographql.apollo3.api.t_2.a_2("key", v_2.b(StringType.Companion.getStringType()))).c();
    entryFields[1] = (new com.apollographql.apollo3.api.t_2.a_2("intValue", v_2.b(IntScalar.IntScalarAccessor.getType()))).c();
    intFields = CollectionsKt.L(entryFields);
    // A fresh array is made instead of overwriting the old one, so the list built from the
    // previous array stays as it was.
    entryFields = new com.apollographql.apollo3.api.t_2[2];
    entryFields[0] = (new com.apollographql.apollo3.api.t_2.a_2("key", v_2.b(StringType.Companion.getStringType()))).c();
    entryFields[1] = (new com.apollographql.apollo3.api.t_2.a_2("stringValue", v_2.b(StringType.Companion.getStringType()))).c();
    stringFields = CollectionsKt.L(entryFields);
    entryFields = new com.apollographql.apollo3.api.t_2[2];
    entryFields[0] = (new com.apollographql.apollo3.api.t_2.a_2("key", v_2.b(StringType.Companion.getStringType()))).c();
    entryFields[1] = (new com.apollographql.apollo3.api.t_2.a_2("floatValue", v_2.b(FloatScalar.FloatScalarAccessor.getType()))).c();
    floatFields = CollectionsKt.L(entryFields);
    entryFields = new com.apollographql.apollo3.api.t_2[2];
    entryFields[0] = (new com.apollographql.apollo3.api.t_2.a_2("key", v_2.b(StringType.Companion.getStringType()))).c();
    entryFields[1] = (new com.apollographql.apollo3.api.t_2.a_2("booleanValue", v_2.b(BooleanScalar.BooleanScalarAccessor.getType()))).c();
    booleanFields = CollectionsKt.L(entryFields);
    com.apollographql.apollo3.api.z_2[] entryTypeSelections = new com.apollographql.apollo3.api.z_2[5];
    // __typename comes first so a response entry can be matched to one of the four type conditions
    // that follow.
    entryTypeSelections[0] = (new com.apollographql.apollo3.api.t_2.a_2("__typename", v_2.b(StringType.Companion.getStringType()))).c();
    entryTypeSelections[1] = (new com.apollographql.apollo3.api.u_2.a_2("VisitorConversationCustomDataEntryInt", CollectionsKt.k("VisitorConversationCustomDataEntryInt"))).g(intFields).a();
    entryTypeSelections[2] = (new com.apollographql.apollo3.api.u_2.a_2("VisitorConversationCustomDataEntryString", CollectionsKt.k("VisitorConversationCustomDataEntryString"))).g(stringFields).a();
    entryTypeSelections[3] = (new com.apollographql.apollo3.api.u_2.a_2("VisitorConversationCustomDataEntryFloat", CollectionsKt.k("VisitorConversationCustomDataEntryFloat"))).g(floatFields).a();
    entryTypeSelections[4] = (new com.apollographql.apollo3.api.u_2.a_2("VisitorConversationCustomDataEntryBoolean", CollectionsKt.k("VisitorConversationCustomDataEntryBoolean"))).g(booleanFields).a();
    List entrySelections = CollectionsKt.L(entryTypeSelections);
    t_2[] dataSetFields = new t_2[3];
    dataSetFields[0] = (new com.apollographql.apollo3.api.t_2.a_2("id", v_2.b(UuidType.UuidTypeProvider.getType()))).c();
    dataSetFields[1] = (new com.apollographql.apollo3.api.t_2.a_2("conversationId", v_2.b(UuidType.UuidTypeProvider.getType()))).c();
    // customData is a list of entries, and the entry selections apply to each element.
    dataSetFields[2] = (new com.apollographql.apollo3.api.t_2.a_2("customData", v_2.b(v_2.a(v_2.b(VisitorConversationCustomDataEntryType.VisitorConversationCustomDataEntryTypeAccessor.getType()))))).g(entrySelections).c();
    customDataFields = CollectionsKt.L(dataSetFields);
    com.apollographql.apollo3.api.t_2.a_2 dataSetField = new com.apollographql.apollo3.api.t_2.a_2("visitorConversationCustomDataSet", VisitorConversationCustomDataType.VisitorConversationCustomDataTypeAccessor.getType());
    // Each argument refers to a variable of the same name. Renaming a variable in the operation
    // means changing the matching string here.
    com.apollographql.apollo3.api.r_2[] arguments = new com.apollographql.apollo3.api.r_2[5];
    arguments[0] = (new com.apollographql.apollo3.api.r_2.a_2("conversationId", new b0_2("conversationId"))).a();
    arguments[1] = (new com.apollographql.apollo3.api.r_2.a_2("customData", new b0_2("customData"))).a();
    arguments[2] = (new com.apollographql.apollo3.api.r_2.a_2("projectId", new b0_2("projectId"))).a();
    arguments[3] = (new com.apollographql.apollo3.api.r_2.a_2("source", new b0_2("source"))).a();
    arguments[4] = (new com.apollographql.apollo3.api.r_2.a_2("sourceVisitorId", new b0_2("sourceVisitorId"))).a();
    // The fragment has exactly one root field, and it carries all five arguments.
    visitorSelections = CollectionsKt.k((dataSetField.b(CollectionsKt.L(arguments))).g(customDataFields).c());
    selections = visitorSelections;
  }
  
  @NonNull
  public static List getSelections() {
    return selections;
  }
}
