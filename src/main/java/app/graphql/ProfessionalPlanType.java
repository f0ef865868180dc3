package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ProfessionalPlanType {
    /**
     * Built once at class load from the name Professional and UserTypeProvider's type, so first
     * use of this class also calls UserType.UserTypeProvider.getType().
     */
    @NotNull
    private static final ObjectType PROFESSIONAL_PLAN = new ObjectType.Builder("Professional")
            .interfaces(CollectionsKt.listOf(UserType.UserTypeProvider.getType()))
            .build();
    public static final int VERSION = 0;

    public static final ObjectType getProfessionalPlan() {
        return PROFESSIONAL_PLAN;
    }

    public static final class Companion {
        @NotNull
        public static ObjectType getProfessionalPlan() {
            return ProfessionalPlanType.getProfessionalPlan();
        }
    }
}
