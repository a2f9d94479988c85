/*
 * Declares the user service's operations as one method per request type. Each method returns the
 * response of the matching name and signals failure with the checked UserException. The only way
 * to build a UserException is by wrapping a cause, so a caller can read the underlying failure
 * with getCause.
 */
package app.cache.db;

import com.fenvovel.user.vo.AddCredentialsRequest;
import com.fenvovel.user.vo.AddCredentialsResponse;
import com.fenvovel.user.vo.ImportClientDataRequest;
import com.fenvovel.user.vo.ImportClientDataResponse;
import com.fenvovel.user.vo.ListItemsRequest;
import com.fenvovel.user.vo.ListItemsResponse;
import com.fenvovel.user.vo.ListMarkersRequest;
import com.fenvovel.user.vo.ListMarkersResponse;
import com.fenvovel.user.vo.ListProfilesRequest;
import com.fenvovel.user.vo.ListProfilesResponse;
import com.fenvovel.user.vo.LoginRequest;
import com.fenvovel.user.vo.LoginResponse;
import com.fenvovel.user.vo.LogoutRequest;
import com.fenvovel.user.vo.LogoutResponse;
import com.fenvovel.user.vo.MarkRequest;
import com.fenvovel.user.vo.MarkResponse;
import com.fenvovel.user.vo.MarkerExistsRequest;
import com.fenvovel.user.vo.MarkerExistsResponse;
import com.fenvovel.user.vo.RefreshTokenRequest;
import com.fenvovel.user.vo.RefreshTokenResponse;
import com.fenvovel.user.vo.RegisterRequest;
import com.fenvovel.user.vo.RegisterResponse;
import com.fenvovel.user.vo.SaveFeedbackRequest;
import com.fenvovel.user.vo.SaveFeedbackResponse;
import com.fenvovel.user.vo.SaveMarkerRequest;
import com.fenvovel.user.vo.SaveMarkerResponse;
import com.fenvovel.user.vo.SaveProfileRequest;
import com.fenvovel.user.vo.SaveProfileResponse;
import com.fenvovel.user.vo.SyncRequest;
import com.fenvovel.user.vo.SyncResponse;
import com.fenvovel.user.vo.UnmarkRequest;
import com.fenvovel.user.vo.UnmarkResponse;

/**
 * This is the type returned by UserServiceManager.getService: the calls of the user service.
 */
public interface UserService {
    AddCredentialsResponse addCredentials(AddCredentialsRequest request) throws UserException;

    ImportClientDataResponse importClientData(ImportClientDataRequest request) throws UserException;

    /**
     * The three list calls pair by name with the Item, Marker and Profile tables that SyncHelper
     * synchronizes.
     */
    ListItemsResponse listItems(ListItemsRequest request) throws UserException;

    ListMarkersResponse listMarkers(ListMarkersRequest request) throws UserException;

    ListProfilesResponse listProfiles(ListProfilesRequest request) throws UserException;

    LoginResponse login(LoginRequest request) throws UserException;

    LogoutResponse logout(LogoutRequest request) throws UserException;

    MarkResponse markItem(MarkRequest request) throws UserException;

    MarkerExistsResponse markerExists(MarkerExistsRequest request) throws UserException;

    RefreshTokenResponse refreshToken(RefreshTokenRequest request) throws UserException;

    RegisterResponse registerUser(RegisterRequest request) throws UserException;

    SaveFeedbackResponse saveFeedback(SaveFeedbackRequest request) throws UserException;

    SaveMarkerResponse saveMarker(SaveMarkerRequest request) throws UserException;

    SaveProfileResponse saveProfile(SaveProfileRequest request) throws UserException;

    /**
     * Takes the same SyncRequest and returns the same SyncResponse types that SyncHelper's
     * per-table methods use.
     */
    SyncResponse sync(SyncRequest request) throws UserException;

    UnmarkResponse unmarkItem(UnmarkRequest request) throws UserException;
}
