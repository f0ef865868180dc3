package app.graphql;

import com.apollographql.apollo3.api.i1_2;

import org.jetbrains.annotations.NotNull;

public final class ProfessionalPlanType {
    /**
     * Built once at class load from the name Professional and UserTypeProvider's type, so first
     * use of this class also calls UserTypeProvider.Companion.getType().
     */
    @NotNull
    private static final i1_2 PROFESSIONAL_PLAN = new com.apollographql.apollo3.api.i1_2.a_2("Professional")
            .d(kotlin.collections.u_2.k(UserTypeProvider.Companion.getType()))
            .a();
    public static final int VERSION = 0;

    public static final i1_2 getProfessionalPlan() {
        return PROFESSIONAL_PLAN;
    }

    public static final class Companion {
        @NotNull
        public static i1_2 getProfessionalPlan() {
            return ProfessionalPlanType.getProfessionalPlan();
        }
    }
}
