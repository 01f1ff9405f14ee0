// Stand-in for the KF5 customer-service SDK's TicketUseCaseManager (library not served by any
// registry): builds the use cases the ticket presenters run.
package com.kf5.sdk.ticket.mvp.usecase;

public class TicketUseCaseManager {

    private TicketUseCaseManager() {
    }

    public static TicketListCase buildTicketListCase() {
        return new TicketListCase();
    }

    public static TicketAttributeCase buildTicketAttributeCase() {
        return new TicketAttributeCase();
    }

    public static RatingCase buildRatingCase() {
        return new RatingCase();
    }

    public static TicketDetailCase buildTicketDetailCase() {
        return new TicketDetailCase();
    }

    public static ReplyTicketCase buildReplyTicketCase() {
        return new ReplyTicketCase();
    }

    public static CreateTicketCase buildCreateTicketCase() {
        return new CreateTicketCase();
    }
}
