// Stand-in for the Datadog Android SDK's DataUploader under the renamed name the tracing feature's
// factory uses: it is upload.Store.
package app.upload

typealias ServiceConfig = upload.Store
