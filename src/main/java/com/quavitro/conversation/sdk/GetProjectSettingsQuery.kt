package com.quavitro.conversation.sdk

import graphql.adapters.ProjectAdapter
import graphql.adapters.ProjectConfigWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import app.graphql.fragments.ProjectSatisfactionSurveyQuery
import app.graphql.QueryType
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * projectId is an Int here but is declared as LegacyId! in the document. ProjectConfigWriter is
 * what turns it into the variable value.
 */
data class GetProjectSettingsQuery(
  val projectId: Int,
) : Query<GetProjectSettingsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProjectConfigWriter.write(writer, customScalarAdapters, this)
  }

  /**
   * Decodes into Data, where project and settings are both nullable. Only
   * isSatisfactionSurveyEnabled is non-null, so reading it takes two null checks.
   */
  override fun adapter(): Adapter<Data> = ProjectAdapter.obj()

  override fun rootField(): CompiledField {
    val version = QueryType.version
    val type = QueryType.type
    return CompiledField.Builder(name = "data", type = type) 
    .selections(ProjectSatisfactionSurveyQuery.operations).build()
    
  }

  /**
   * The data matching this schema. Data received from the server after performing the request.
   *
   * @param project Information about a project
   */
  data class Data(
    val project: Project?,
  ) : Query.Data

  /**
   * Information about a project
   */
  data class Project(
    val settings: Settings?,
  )

  /**
   * Project settings
   */
  data class Settings(
    /**
     * Indicates whether the satisfaction survey feature is enabled
     */
    val isSatisfactionSurveyEnabled: Boolean,
  )

  companion object {
    /**
     * Returned by id() and tied to the exact document text, so any edit to OPERATION_DOCUMENT
     * needs a new id.
     */
    const val OPERATION_ID: String = "eb622dcc60770580e45d96a232791d207cc206fef0af23941b67b2522f74a806"

    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * query getProjectSettings($projectId: LegacyId!) {
     *   project(projectId: $projectId) {
     *     settings {
     *       isSatisfactionSurveyEnabled
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String =
        """
        query getProjectSettings(${'$'}projectId: LegacyId!) { project(projectId: ${'$'}projectId) { settings { isSatisfactionSurveyEnabled } } }
        """.trimIndent()

    const val OPERATION_NAME: String = "getProjectSettings"
  }
}
