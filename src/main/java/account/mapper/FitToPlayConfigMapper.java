/*
 * Converts a FitToPlayConfigurations payload into a FitToPlayConfigurationsEntity, putting an
 * empty string in place of every null text field, so a built entity holds no null strings. The
 * status number and error arguments are not used; only the payload decides the result. A null
 * payload gives a null entity, not an empty one.
 */
package account.mapper;

import api.envelopes.FitToPlayConfigurations;

import app.account.entity.ResponseError;

import com.velnedex.ballybet.features.account.domain.entities.FitToPlayConfigurationsEntity;

public final class FitToPlayConfigMapper extends BaseEntityMapper<FitToPlayConfigurationsEntity, FitToPlayConfigurations> {
    @Override // account.mapper.BaseEntityMapper
    public final FitToPlayConfigurationsEntity toResult(int i, ResponseError responseError, FitToPlayConfigurations data) {
        // Each of these locals gets either the payload's value or an empty string; they are
        // declared up front so the single constructor call at the end can use them all.
        FitToPlayConfigurationsEntity fitToPlayConfigurationsEntity;
        String memberId;
        String fitToPlayTitle;
        String fitToPlayTitleWithUser;
        String fitToPlayDesc;
        String fitToPlayDescWithUser;
        String confirmButton;
        String confirmButtonWithUser;
        String cancelButton;
        String cancelButtonWithUser;
        String backgroundImage;
        String fitToPlayImage;
        // With a null payload, all field handling is skipped and the method falls through to
        // return null.
        if (data != null) {
            String memberId2 = data.getMemberId();
            // Example: a payload whose memberId is null and whose title is "Ready?" gives an
            // entity with memberId "" and title "Ready?". The same null-to-empty rule repeats for
            // each of the eleven fields.
            if (memberId2 == null) {
                memberId = "";
            } else {
                memberId = memberId2;
            }
            String fitToPlayTitle2 = data.getFitToPlayTitle();
            if (fitToPlayTitle2 == null) {
                fitToPlayTitle = "";
            } else {
                fitToPlayTitle = fitToPlayTitle2;
            }
            String fitToPlayTitleWithUser2 = data.getFitToPlayTitleWithUser();
            if (fitToPlayTitleWithUser2 == null) {
                fitToPlayTitleWithUser = "";
            } else {
                fitToPlayTitleWithUser = fitToPlayTitleWithUser2;
            }
            String fitToPlayDesc2 = data.getFitToPlayDesc();
            if (fitToPlayDesc2 == null) {
                fitToPlayDesc = "";
            } else {
                fitToPlayDesc = fitToPlayDesc2;
            }
            String fitToPlayDescWithUser2 = data.getFitToPlayDescWithUser();
            if (fitToPlayDescWithUser2 == null) {
                fitToPlayDescWithUser = "";
            } else {
                fitToPlayDescWithUser = fitToPlayDescWithUser2;
            }
            String confirmButton2 = data.getConfirmButton();
            if (confirmButton2 == null) {
                confirmButton = "";
            } else {
                confirmButton = confirmButton2;
            }
            String confirmButtonWithUser2 = data.getConfirmButtonWithUser();
            if (confirmButtonWithUser2 == null) {
                confirmButtonWithUser = "";
            } else {
                confirmButtonWithUser = confirmButtonWithUser2;
            }
            String cancelButton2 = data.getCancelButton();
            if (cancelButton2 == null) {
                cancelButton = "";
            } else {
                cancelButton = cancelButton2;
            }
            String cancelButtonWithUser2 = data.getCancelButtonWithUser();
            if (cancelButtonWithUser2 == null) {
                cancelButtonWithUser = "";
            } else {
                cancelButtonWithUser = cancelButtonWithUser2;
            }
            String backgroundImage2 = data.getBackgroundImage();
            if (backgroundImage2 == null) {
                backgroundImage = "";
            } else {
                backgroundImage = backgroundImage2;
            }
            // Image fields also default to an empty string, so for them an empty string, not null,
            // marks a missing value.
            String fitToPlayImage2 = data.getFitToPlayImage();
            if (fitToPlayImage2 == null) {
                fitToPlayImage = "";
            } else {
                fitToPlayImage = fitToPlayImage2;
            }
            // Arguments must follow the entity constructor's parameter order; all are Strings, so
            // two swapped fields would still compile.
            fitToPlayConfigurationsEntity = new FitToPlayConfigurationsEntity(memberId, fitToPlayTitle, fitToPlayTitleWithUser, fitToPlayDesc, fitToPlayDescWithUser, confirmButton, confirmButtonWithUser, cancelButton, cancelButtonWithUser, backgroundImage, fitToPlayImage);
        } else {
            // Callers must be ready for a null result when the response carried no payload.
            fitToPlayConfigurationsEntity = null;
        }
        return fitToPlayConfigurationsEntity;
    }
}
