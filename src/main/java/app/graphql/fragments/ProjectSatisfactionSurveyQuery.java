/*
 * Describes a query that reads whether the satisfaction survey is enabled for a project. The root
 * field project takes projectId directly as an argument, with no input object. It selects settings
 * and, inside that, the non-null boolean isSatisfactionSurveyEnabled. The static block builds the
 * lists innermost first and assigns the root list to operations.
 */
package app.graphql.fragments;

import app.graphql.BooleanScalar.BooleanScalarAccessor;
import app.graphql.ProjectSettingsType.ProjectSettingsTypeProvider;
import app.graphql.ProjectType.ProjectTypeProvider;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.annotation.NonNull;

/**
 * Compiled selections of the project field, reading the satisfaction survey setting.
 */
public final class ProjectSatisfactionSurveyQuery {
  /**
   * Single-field root list, built once and shared.
   */
  @NonNull
  public static final List<CompiledSelection> operations;

  /**
   * Returns the same list as operations, raw-typed.
   */
  @NonNull
  public static List getOperations() {
    return operations;
  }

  static {
    List<CompiledSelection> ProjectSettingsType1 = CollectionsKt.listOf(new CompiledField.Builder("isSatisfactionSurveyEnabled", new CompiledNotNullType(BooleanScalarAccessor.getType())).build());
    // settings is nullable, so the flag below it can be absent as a whole even though the flag
    // itself is non-null.
    List<CompiledSelection> ProjectType2 = CollectionsKt.listOf(new CompiledField.Builder("settings", ProjectSettingsTypeProvider.getType()).selections(ProjectSettingsType1).build());
    // projectId is a top-level CompiledArgument whose value is the projectId variable, unlike the
    // sign-in mutations, which wrap it in an input map.
    operations = CollectionsKt.listOf(new CompiledField.Builder("project", ProjectTypeProvider.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("projectId", new CompiledVariable("projectId")).build())).selections(ProjectType2).build());
  }
}
